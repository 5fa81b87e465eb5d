package com.evretra.bls.market.detail.main.v2

/**
 *  行情  切换 Tab
 */
class MarketTabShiftEvent(val tab: Int)
