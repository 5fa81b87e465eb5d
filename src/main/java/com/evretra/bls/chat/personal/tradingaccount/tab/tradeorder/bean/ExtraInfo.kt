/*
 * Holds summary figures for a ticket list, such as commission, lots, profit, swap, ticket count,
 * times and currency; every field may be null.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean

data class ExtraInfo(val commission: Double?,
                     val lots:Double?,
                     val openTime: String?,
                     val profit: Double?,
                     val swap: Double?,
                     val ticketCnt: Int?,
                     val ticketUpdateTime: String?,
                     val timeZone: String?,
                     val currency: String?)
