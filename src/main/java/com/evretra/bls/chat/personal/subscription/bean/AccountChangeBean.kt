/*
 * Holds an account's subscription change figures, subscriber counts and chart points.
 */
package com.evretra.bls.chat.personal.subscription.bean

data class AccountChangeBean(
    val averageChange: Double?, // 平均变化
    val chartVOList: List<ChartBean>,
    val dayChange: Double?, // 每天变化
    val historySubCnt: Int?,
    val totalSubscribe: Int?,
    val weekChange: Double, // 每周统计
)
