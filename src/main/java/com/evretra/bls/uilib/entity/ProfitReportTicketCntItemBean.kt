/*
 * One variety's ticket count alongside a total and a percent, every field nullable and null by
 * default.
 */
package com.evretra.bls.uilib.entity

data class ProfitReportTicketCntItemBean(
        val percent: Double? = null,// Double
        val total: Int? = null,// Int
        val variety: String? = null,// String
        val varietyTicketCnt: Int? = null// Int
)
