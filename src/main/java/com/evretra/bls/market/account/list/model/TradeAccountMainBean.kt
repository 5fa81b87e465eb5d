/*
 * Holds the account lists parsed from the list response body, with one nullable list of
 * TradeAccountBean per platform group.
 */
package com.evretra.bls.market.account.list.model

data class TradeAccountMainBean (
        val ct4Accounts: List<TradeAccountBean>?,
        val mt4Accounts: List<TradeAccountBean>?,
        val mt5Accounts: List<TradeAccountBean>?,
        //第三方平台账户
        val thirdPartAccounts: List<TradeAccountBean>? = null,
        //BeeMarkets 账户
        val beeMarketsAccounts: List<TradeAccountBean>? = null
)
