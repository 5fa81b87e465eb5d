/*
 * Follow statistics: currency, profit, signal and ticket counts, and win rate.
 */
package com.evretra.bls.chat.personal.subscription.bean

data class FollowDataBean(
    val currency: String?,
    val profit: Double?,
    val signalCount: Int?,
    val ticketCnt: Int?,
    val winRate: Double?,
)
