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
    val leverage: String?,
    // Filled from the reply when the server sends them
    val currency: String? = null,
    val customerId: Long? = null,
    // Login password of the broker's customer centre, AES-encrypted
    val userLoginPwd: String? = null,
    val beeMarketsEmail: String? = null,
    // 1 linked, 2 not linked to the app yet, 3 linking
    val userLinkStatus: Int? = null,
    val brokerId: Long? = null,
    val brokerServerId: Long? = null,
    // Set by the client after a successful request
    var platformType: Int = 0,
    var isTrueAccount: Boolean = false
) : Serializable
