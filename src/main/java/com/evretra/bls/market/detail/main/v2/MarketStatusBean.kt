/*
 * Market status payload for one symbol; marketStatus may be absent.
 */
package com.evretra.bls.market.detail.main.v2

data class MarketStatusBean(
    val symbol: String,
    val marketStatus: Int?,
    val timeGap: String,
    val utc: String
)
