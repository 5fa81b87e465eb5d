package com.evretra.bls.vip.ai.common.bean

/**
 * 策略表现
 */
data class StrategyPerformanceBean(
    var recentPerformanceList: List<RecentPerformanceBean>?,
    var signalCount: Int?,
    var strategyCount: Int?,
    var symbolPerformanceList: List<SymbolPerformanceBean>?,
    var totalProfitLoss: Long?,
    val optimumStrategyList: List<BestStrategyBean>?
)
