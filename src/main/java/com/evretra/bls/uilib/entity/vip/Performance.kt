package com.evretra.bls.uilib.entity.vip

/**
 * 信号记录
 */
data class Performance(
    var profitLoss: Int?, // 6
    var signalCount: Int?, // 10
    var timeSpan: String? // 1week
)
