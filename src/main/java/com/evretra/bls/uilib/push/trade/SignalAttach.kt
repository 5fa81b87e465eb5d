/*
 * Holds optional signal-account details; every field defaults to null, so any subset can be set.
 */
package com.evretra.bls.uilib.push.trade

data class SignalAttach(
    val followed: Long? = null,
    val signalAccountId: Long? = null,
    val subscriptionId: Long? = null,
    val signalAccountNum: Long? = null,
    val signalUserId: Long? = null,
    val signalUsername: String?=null,
)
