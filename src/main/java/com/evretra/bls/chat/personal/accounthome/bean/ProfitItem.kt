/*
 * Immutable record of one profit entry, with every field nullable: trading figures, currency, time
 * bounds and deposit/withdrawal totals.
 */
package com.evretra.bls.chat.personal.accounthome.bean

data class ProfitItem(
        val dateTime: String?,
        val lots:Double?,
        val profit:Double?,
        val ticketCount:Int?,
        val currency:String?,
        val startTime:Long?,
        val endTime:Long?,
        val deposit: Double?,
        val withdrawal: Double?,
)
