/*
 * Groups price items under one year and currency; date defaults to 0.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class CompositionItem(
    val date: Long = 0,
    val year: String, val currency: String,
    val priceItem: List<PriceItemItem>
)
