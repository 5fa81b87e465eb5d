/*
 * Pairs an exchange name with its BigDecimal rate; both fields are nullable.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

import java.math.BigDecimal

data class FundingRateRealPushMarginBean(
    val exchangeName: String?,
    val rate: BigDecimal?
)
