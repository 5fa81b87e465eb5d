/*
 * Subscription command body: a command code plus a list of strings.
 */
package com.evretra.bls.market.detail.main.v2

data class MarketSubscribeCmd(
    val cmd: Int,
    val data: List<String>
)
