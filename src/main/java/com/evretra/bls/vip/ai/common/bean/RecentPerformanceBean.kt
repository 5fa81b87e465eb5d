package com.evretra.bls.vip.ai.common.bean

/**
 * 最近表现
 */
data class RecentPerformanceBean(
    var avgProfitLoss: Int?,
    var avgSignalCount: Double?,
    var performanceList: List<PerformanceBean>?,
    var type: Int?
)
