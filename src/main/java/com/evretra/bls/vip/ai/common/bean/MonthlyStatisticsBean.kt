package com.evretra.bls.vip.ai.common.bean

/**
 * winRate, profitLossRatio and avgSignalCount are Strings while the other values are numbers, so
 * parse them before doing arithmetic.
 */
data class MonthlyStatisticsBean(
    val avgLoss: Long?,//平均亏损
    val avgPositionTime: Long?,//平均持仓时间
    val avgProfit: Long?,//平均盈利
    val avgSignalCount: String?,//平均信号笔数
    val lossCount: Int?,//亏损次数
    val profitCount: Int?,//盈利次数
    val profitLossRatio: String?,//盈亏比
    val signalCount: Long?,//信号笔数
    val totalLoss: Long?,//总亏损
    val totalProfit: Long?,//总盈利
    val totalProfitLoss: Long?,//总盈亏
    val winRate: String?,//胜率
)
