/*
 * Holds a parsed conversion price and precision; the model then sets from, to and timestamp.
 */
package com.evretra.bls.market.exchangeRate

import java.math.BigDecimal

data class CurrencyConvertBean(
    val price: BigDecimal?,
    val precision: Int?,
    val symbol: String,
    val stockId: String
) {
    var timestamp: Long = 0
    var from = ""
    var to = ""
}
