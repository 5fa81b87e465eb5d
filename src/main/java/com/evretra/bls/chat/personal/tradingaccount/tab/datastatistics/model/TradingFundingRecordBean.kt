/*
 * Groups balance-equity and deposit-withdrawal record lists, both starting as empty read-only
 * lists.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

class TradingFundingRecordBean {
    val balanceEquityList = emptyList<BalanceEquityBean>()
    val depositWithdrawalRecordList = emptyList<DepositWithdrawalRecordBean>()
}
