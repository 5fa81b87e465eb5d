/*
 * Immutable row of profit-and-loss figures for one variety over a time span given as unparsed
 * strings; ticket counts and lots default to zero.
 */
package com.evretra.bls.uilib.account

data class ProfitAndLossItem(
    val startTime: String,
    val endTime: String,
    val variety: String,
    val netProfit: Double,
    val currency: String,
    val buyTicketProfit: Double,
    val sellTicketProfit: Double,
    val buyTicketCnt: Int = 0,
    val sellTicketCnt: Int = 0,
    val buyLots: Double = 0.0,
    val sellLots: Double = 0.0
)
