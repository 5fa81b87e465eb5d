/*
 * Send attachment for local audio: a file path plus a duration, both required.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachAudio(
    var audioLocalPath: String,
    var duration: Long
) : STLChatSendMessageAttach()
