/*
 * Envelope of a pushed message: command code and an optional status payload.
 */
package com.evretra.bls.market.detail.main.v2

data class ReceiverBean(
    val cmd: Int,
    val data: MarketStatusBean?
)
