package com.evretra.bls.uilib.flutter.bean

/**
 * Body of the store purchase check (trade.verifyTokens): the product bought, its purchase token,
 * the pay status and the app's own order id.
 */
data class VerifyTokenInfo(
    val transactionId: String,
    val token: String,
    val payStatus: Int,
    val orderId: String
)
