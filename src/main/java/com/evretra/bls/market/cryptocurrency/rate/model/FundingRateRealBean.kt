/*
 * One exchange's current rate for a symbol, with an icon; rate stays reassignable.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

import java.math.BigDecimal

data class FundingRateRealBean(
    val exchange: String?,
    val icon: String?,
    var rate: BigDecimal?,
    val symbol: String?,
)
