package com.evretra.bls.market.account.list.model

data class TradeAccountMainBean (
        val ct4Accounts: List<TradeAccountBean>?,
        val mt4Accounts: List<TradeAccountBean>?,
        val mt5Accounts: List<TradeAccountBean>?
)
