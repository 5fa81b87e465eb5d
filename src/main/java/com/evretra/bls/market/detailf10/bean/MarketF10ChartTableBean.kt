/*
 * Groups header strings, an integer layout type and nested lists of ValueBean entries into one
 * value.
 */
package com.evretra.bls.market.detailf10.bean

data class MarketF10ChartTableBean(
    val headers: List<String>,
    val layoutType:Int,
    val values: List<List<ValueBean>>
)
