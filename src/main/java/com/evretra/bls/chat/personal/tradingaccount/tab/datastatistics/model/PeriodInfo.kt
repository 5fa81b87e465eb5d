/*
 * Pairs a numeric period type with a name for that period.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

data class PeriodInfo(val periodType: Int, val periodName: String) {
}
