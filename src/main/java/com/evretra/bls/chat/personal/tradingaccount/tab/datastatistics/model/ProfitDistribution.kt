package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

/**
 *利润分布
 *
 */
data class ProfitDistribution(
    val buyTicketProfit: Double,
    val endTime: String,
    val netProfit: Double,
    val other: Boolean,
    val percent: Double,
    val sellTicketProfit: Double,
    val startTime: String,
    val total: Double,
    val variety: String
)
