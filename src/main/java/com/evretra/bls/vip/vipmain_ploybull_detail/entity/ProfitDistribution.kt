/*
 * Holds one variety's profit figures over a start-to-end time range: buy and sell ticket profit,
 * net profit, total and percent.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

data class ProfitDistribution(
    var buyTicketProfit: Float = 0.0f,
    var endTime: Long = 0,
    var netProfit: Float = 0.0f,
    var other: Boolean = false,
    var percent: Float = 0.0f,
    var sellTicketProfit: Float = 0.0f,
    var startTime: Long = 0,
    var total: Float = 0.0f,
    var variety: String = ""
)
