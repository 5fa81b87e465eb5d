/*
 * Holds summary trading statistics as a serializable value object; every field defaults to zero,
 * so a no-argument instance stands for an empty result.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * Must stay Serializable because EarningsPerformanceBean embeds it as a field.
 */
data class DataStatisticsBean(
    //平均亏损
    val avgLoss: Float = 0F,
    //平均手数
    val avgLots: Float = 0F,
    //平均持仓时间
    val avgPositionTime: Double = 0.0,
    val avgProfit: Float = 0F,
    val dailyAvgTicketCnt: Double = 0.0,
    val lots: Float = 0F,
    //最大亏损
    val maxLoss: Float = 0F,
    //最大盈利
    val maxProfit: Float = 0F,
    val profit: Float = 0F,
    //盈亏比
    val profitLossRatio: Double = 0.0,
    //交易次数
    val ticketCnt: Int = 0,
    //胜率
    val winRate: Double = 0.0
): Serializable
