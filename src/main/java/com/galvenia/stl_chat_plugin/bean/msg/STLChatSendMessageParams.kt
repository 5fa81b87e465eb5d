/*
 * Carries the fields for sending one chat message; the type parameter fixes which attach subtype
 * the attach field holds.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import com.galvenia.sim.base.bean.SIMMention

open class STLChatSendMessageParams<T: STLChatSendMessageAttach>(
        var sessionId: String,
        var sessionType: Int,
        var msgType: Int,
        var attach: T,
        var extension: String?,
        var pushContent: String?,
        var mentionInfo: SIMMention?,
        var needMsgAck: Boolean?
)
