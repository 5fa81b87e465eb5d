/*
 * Holds one currency's code, display name and flag image reference, which the list adapter shows
 * in a row.
 */
package com.evretra.bls.market.exchangeRate

data class CurrencyBean(
    val currency: String,
    val name: String,
    val flag: String
) {
}
