/*
 * Holds the form values for adding a trade account; the model copies each field except cuid into
 * the request body.
 */
package com.evretra.bls.market.account.add.model

data class TradeAccountAddBean(
    var cuid: Long? = null,
    var accountNum: String = "",
    var tradingPlatform: Int? = null,
    var brokerId: Long? = null,
    var brokerServerId: Long? = null,
    var password: String = "",
    var tradingStrategy: String = "",
    var isTradingPwd: Boolean = true
)
