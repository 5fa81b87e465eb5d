package com.evretra.bls.vip.ai.common.bean

/**
 * 货币统计
 */
data class SymbolPerformanceBean(
    var avgSignalCount : Double?,
    var lossCount : Int,
    var profitCount : Int,
    var profitLoss :Int,
    var signalCount: Int?,
    var symbol : String?
)
