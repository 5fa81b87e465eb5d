/*
 * Holds one named price quote, with its ratios kept as strings.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class PriceItemItem(
    val yearOnYearRatio: String = "",
    val price: String = "",
    val name: String = "",
    val ratio: String = ""
) {
    /**
     * An empty or non-numeric price gives NaN instead of throwing.
     */
    val priceAsFloat get() = price.toFloatOrNull() ?: Float.NaN
}
