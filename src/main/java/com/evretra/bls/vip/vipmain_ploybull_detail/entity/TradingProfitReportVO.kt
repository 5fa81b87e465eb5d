package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * @describe 盈亏详情
 * @param profit 总盈亏金额
 * @param deposit 入金
 * @param withdrawal 出金
 * @param lots 总手数
 * @param endTime 结束时间
 * @param startTime 开始时间
 * @param ticketCnt 订单数
 * @param timeZone 时区
 * @param type 时间新版
 * @param accountId 账号id
 */

data class TradingProfitReportVO(
    val accountId: Long=0,
    val deposit: Float= 0F,
    val endTime: Long=0,
    val lots: Float= 0F,
    val profit: Float= 0F,
    val startTime: Long=0,
    val ticketCnt :Int=0,
    val timeZone: String="",
    val type: Int=0,
    val withdrawal: Float= 0F,
) : Serializable {
}
