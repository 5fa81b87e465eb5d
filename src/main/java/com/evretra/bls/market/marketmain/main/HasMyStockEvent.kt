package com.evretra.bls.market.marketmain.main

/**
 * 自选列表里是否有自选股（行情主页据此切换自选/推荐 Tab 的名字）
 */
class HasMyStockEvent(val isHas: Boolean)
