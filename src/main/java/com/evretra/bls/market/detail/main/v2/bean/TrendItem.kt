/*
 * Holds rating counts, from strong buy to strong sell, for one period, all defaulting to zero.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class TrendItem(
    val period: String = "",
    val buy: Int = 0,
    val sell: Int = 0,
    val strongSell: Int = 0,
    val strongBuy: Int = 0,
    val hold: Int = 0
)
