package com.evretra.bls.vip.ai.last

/**
 * 最新统计
 * */
data class StatisticsBean(
    val lastDayProfitLoss: Long? = null,
    val lastWeekProfitLoss: Long? = null,
    val totalProfitLoss: Long? = null,
    val signalCount: Long? = null,
    val winRate: String? = null,
    val profitLossRatio: String? = null,
    val detail: Boolean = true,
    val lastMonthProfitLoss: Long? = null,
    val strategyCount: Int? = null
)
