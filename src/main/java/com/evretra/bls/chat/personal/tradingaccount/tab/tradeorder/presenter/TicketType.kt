package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter

/*
TicketType 的枚举
* */
object TicketType {
    /**
     * Flags add up: 35 is 1 + 2 + 32, and 12 is 4 + 8.
     */
    const val ALL = 35//所有
    const val MARKET_ORDERS = 1//市价单,未平仓
    const val ARE_CANCELLED = 2//已取消
    const val IN_AND_OUT_OF_GOLD = 4//出入金
    const val CREDITS = 8//信用
    const val FOLLOW = 16//跟随
    const val OTHER = 32//其他
    const val IN_AND_OUT_OF_GOLD_AND_CREDITS = 12//出入金和信用
}
