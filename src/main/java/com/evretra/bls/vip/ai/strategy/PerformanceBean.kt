package com.evretra.bls.vip.ai.strategy

/**
 * @Description:      表现数据
 */
data class PerformanceBean(
    val profitLoss: Int? = 0,
    val signalCount: Int? = 0,
    val timeSpan: Long? = null
)
