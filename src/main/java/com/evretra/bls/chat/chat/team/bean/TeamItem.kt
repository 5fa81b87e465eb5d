/*
 * Immutable value for one ranked entry, holding identity, display, rank and numeric result fields;
 * being a data class, it compares by value and supports copy.
 */
package com.evretra.bls.chat.chat.team.bean

data class TeamItem(
    val accountId: String,
    val avatarUrl: String,
    val connectionStatus: Int,
    val flagUrl: String,
    val linkUsername: String,
    val profit: Double,
    val rank: Int,
    val serialNumber: Int,
    val ticketCnt: Int,
    val twr: Double,
    val userId: Int,
    val username: String
)
