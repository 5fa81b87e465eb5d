/*
 * Holds dividend figures in one currency: frequency, lastCash, ttm and a history of cash totals,
 * yields and payout ratios by date.
 */
package com.evretra.bls.news.calendardividend.model

data class FinancialShareBonusBean(
    val currency: String,
    val frequency: Int,
    val lastCash: Double,
    val statHistory: List<StatHistory>,
    val ttm: Double
) {
    data class StatHistory(
        val cashTotal: Double,
        val date: String,
        val dividendYield: Double,
        val payoutRatio: Double
    )
}
