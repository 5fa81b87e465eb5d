/*
 * Holds one variety's ticket count, percent and total within a start-to-end time range.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

data class CountDistribution(
    val endTime: String,
    val other: Boolean,
    val percent: Double,
    val startTime: String,
    val total: Double,
    val variety: String,
    val varietyTicketCnt: Int
)
