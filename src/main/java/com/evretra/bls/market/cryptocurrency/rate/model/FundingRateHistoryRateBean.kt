/*
 * One exchange's rate within a history point; both fields nullable.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

data class FundingRateHistoryRateBean(
    val exchange: String?,
    val rate: Double?,
)
