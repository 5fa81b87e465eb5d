/*
 * Holds buy and sell prices for one exchange; either may be null.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal

data class ExchangeBean(
    val exchange:String,
    val buy: BigDecimal?,
    val sell: BigDecimal?,
)
