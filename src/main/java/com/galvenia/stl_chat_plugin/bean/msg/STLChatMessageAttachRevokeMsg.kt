/*
 * Holds a recalled message's text and time, its original attachment and its original type code.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageAttachRevokeMsg {

    var recallContent: String? = null
    var originalMessageAttachment: STLChatMessageAttachment? = null
    var originalMsgType: Int = 0
    var recallTime: Long = 0
}
