package com.evretra.bls.vip.ai.common.bean

/**
 * closeCount, profitLoss and timeArea must be passed, while the times and openCount default to
 * zero.
 */
data class PerformanceBean(
    var closeCount: Int,/*平仓数量*/
    var currentTime: Long = 0L,/*当前时间*/
    var endTime: Long = 0L,/*结束时间*/
    var openCount: Int = 0,/*开仓数量*/
    var profitLoss: Int,/*盈亏*/
    var startTime: Long = 0L, /*开始时间*/
    var timeArea: String?,/*时间段*/
)
