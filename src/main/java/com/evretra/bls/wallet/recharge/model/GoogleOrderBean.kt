/*
 * Pairs a product id with the order id created for it.
 */
package com.evretra.bls.wallet.recharge.model

data class GoogleOrderBean(
    val productId: String, val orderId: String

)
