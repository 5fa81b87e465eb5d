package com.evretra.bls.uilib.module.niu.entity

/**
 * Aggregate profit, lots, fees and ticket count, with time strings and an update duration,
 * accompanying a ticket page.
 */
data class ExtraInfo(
    val commission: Double,
    val endTime: String,
    val lots: Double,
    val openTime: String,
    val profit: Double,
    val swap: Double,
    val taxes: Double,
    val ticketCnt: Int,
    val ticketUpdateTime: String,
    val timeZone: String,
    val updateDuration: Long
)
