/*
 * One destination session, given by id and session type, for a forward.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLMessageForwardTarget(
        var sessionId: String,
        var sessionType: Int
)
