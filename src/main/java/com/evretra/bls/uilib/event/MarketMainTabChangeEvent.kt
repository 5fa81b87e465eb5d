package com.evretra.bls.uilib.event

/**
 * 切换行情主页 tab, 由 JSON 生成
 */
class MarketMainTabChangeEvent
