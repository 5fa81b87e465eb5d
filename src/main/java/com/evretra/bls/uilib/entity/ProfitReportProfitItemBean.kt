/*
 * One variety's profit row: buy and sell lots, ticket counts and net profit, each nullable and
 * null by default.
 */
package com.evretra.bls.uilib.entity

data class ProfitReportProfitItemBean(
        val buyLots: Double? = null,// Double
        val buyTicketCnt: Int? = null,// Int
        val netProfit: Double? = null,// Double
        val sellLots: Double? = null,// Double
        val sellTicketCnt: Int? = null,// Int
        val variety: String? = null// String
)
