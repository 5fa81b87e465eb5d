/*
 * Immutable holder for one variety's trading split into buy and sell ticket counts, long and short
 * lots with percentages, and profit between startTime and endTime.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

data class DirectionDistribution(
    val buyTicketCnt: Long,
    val endTime: String,
    val longLots: Double,
    val longPercent: Double,
    val profit: Double,
    val sellTicketCnt: Long,
    val shortLots: Double,
    val shortPercent: Double,
    val startTime: String,
    val total: Long,
    val totalLots: Double,
    val variety: String
)
