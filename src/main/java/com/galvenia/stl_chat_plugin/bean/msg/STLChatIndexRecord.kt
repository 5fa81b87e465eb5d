/*
 * Pairs indexed content with its session id and type, a count, a time and an optional message.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import com.galvenia.stl_chat_plugin.bean.session.STLSessionType

data class STLChatIndexRecord(
    val content: String,
    val sessionId: String,
    @STLSessionType val sessionType: Int,
    val count: Int,
    val time: Long,
    var message: STLChatMessage<*>?
)
