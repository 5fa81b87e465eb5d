/*
 * Holds call-end details carried in a call-termination message; hasConnected defaults to true.
 */
package com.galvenia.sim.rongcloud.im.msg.ext

class CallSTerminateMessageExt(
    val chatId: String,
    val duration: Long,
    val callerUserId: String?,
    val hasConnected: Boolean = true
)
