package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter

/*
TicketStatus 的枚举
* */
object TicketStatusType {
    const val DEPOSIT_WITHDRAWAL = 1//充值提现

    const val POSITION = 2//持仓,未平仓

    /**
     * Same value as DEPOSIT_WITHDRAWAL, so a status of 1 matches both.
     */
    const val HISTORY = 1//历史
}
