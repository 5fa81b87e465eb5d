/*
 * Immutable data class for a received user card's ids, display fields and message.
 */
package com.evretra.bls.chat.chat.base.model

data class ReceiveUserCardBean(
    val userId: Long,
    val accid: String,
    val name: String,
    val avatar: String,
    val fxCode: String,
    val leaveMessage: String
)
