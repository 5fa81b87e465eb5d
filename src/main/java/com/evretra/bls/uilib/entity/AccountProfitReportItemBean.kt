package com.evretra.bls.uilib.entity

/**
 * 收益报告
 */
data class AccountProfitReportItemBean(
    val accountId: Long? = null,
    val commission: Double? = null,
    val currency: String? = null,
    val deadLine: String? = null,
    val endTime: String? = null,
    val lots: Double? = null,
    val maxLoss: Double? = null,
    val maxProfit: Double? = null,
    val netProfit: Double? = null,
    val profitLossDistribution: List<ProfitReportProfitItemBean>? = null,
    val startTime: String? = null,
    val swap: Double? = null,
    val ticketCnt: Int? = null,
    val ticketCountDistribution: List<ProfitReportTicketCntItemBean>? = null,
    val timeZone: String? = null,
    val twr: Double? = null,
    val winRate: Double? = null
)
