/*
 * Holds one stock split's detail as parsed from JSON, plus a history of past splits.
 */
package com.evretra.bls.news.calendarstock.model

data class CalendarStockDetail(
    val company: String,
    val countryImg: String,
    val historyList: List<History>,
    val id: String,
    val marketType: String,
    val precision: Int,
    val splitRatio: String,
    val splitTime: Long,
    val stockId: String,
    val symbol: String,
    val path: String,
    val mainType: String?
    ) {
    /**
     * One past split, given as a ratio and time.
     */
    data class History(
        val splitRatio: String,
        var splitTime: Long
    )
}
