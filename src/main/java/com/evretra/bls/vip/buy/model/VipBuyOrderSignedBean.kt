/*
 * Immutable, all-nullable payment details: an integer gateway plus secret, customer, intent,
 * method and url strings.
 */
package com.evretra.bls.vip.buy.model

data class VipBuyOrderSignedBean(
    val gateway: Int?,
    val clientSecret: String?,
    val customerId: String?,
    val intentId: String?,
    val paymentMethod: String?,
    val url: String?
)
