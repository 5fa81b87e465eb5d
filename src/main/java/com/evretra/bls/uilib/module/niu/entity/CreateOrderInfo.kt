/*
 * Immutable value holding an order's amount, product id and pay channel, all as strings.
 */
package com.evretra.bls.uilib.module.niu.entity

data class CreateOrderInfo(
    val orderAmount: String,
    val productId: String,
    val payChannel: String
)
