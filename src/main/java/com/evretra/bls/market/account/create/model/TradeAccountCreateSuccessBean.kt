package com.evretra.bls.market.account.create.model

import java.io.Serializable

/**
 * All fields are nullable because the response may omit any of them; Serializable lets it go into
 * a Bundle.
 */
data class TradeAccountCreateSuccessBean(
    val accountId: Long?,
    val accountNum: Long?,
    val acctId: Int?,
    val tradePassword: String?,
    val readPassword: String?,
    val serverAddr: String?,
    val initAmount: Double?,
    val leverage: String?
) : Serializable
