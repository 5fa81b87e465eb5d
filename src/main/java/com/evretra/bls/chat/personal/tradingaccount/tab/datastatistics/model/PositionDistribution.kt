package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

/**
 * 持仓品种分布
 *
 */
data class PositionDistribution(
    val endTime: String,
    val lots: Double,
    val other: Boolean,
    val percent: Double,
    val startTime: String,
    val total: Double,
    val variety: String
)
