/*
 * One history point: a price and a time, plus per-exchange rates, all nullable.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

data class FundingRateHistoryBean(
    val price: Double?,
    val time: Long?,
    val rateList: List<FundingRateHistoryRateBean>?,
)
