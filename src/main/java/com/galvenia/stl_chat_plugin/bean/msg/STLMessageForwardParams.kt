/*
 * Names one message by id and source session, plus the sessions to forward it to.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLMessageForwardParams(
        var msgId: String,
        var sessionId: String,
        var sessionType: Int,
        var forwardTargetList: MutableList<STLMessageForwardTarget>
)
