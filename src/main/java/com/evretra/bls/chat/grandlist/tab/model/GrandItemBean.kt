/*
 * Holds one list row parsed from the report list reply, with every field nullable.
 */
package com.evretra.bls.chat.grandlist.tab.model

data class GrandItemBean(
    val accountId: Long?,
    val startTime: String?,
    val endTime: String?,
    val currency: String?,
    val deposit: Number?,
    val withdrawal: Number?,
    val profit: Number?,
    val lots: Number?,
    val ticketCnt: Int?,
    val type: Int?
)
