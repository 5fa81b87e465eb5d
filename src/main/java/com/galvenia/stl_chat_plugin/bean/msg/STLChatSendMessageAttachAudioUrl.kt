/*
 * Send attachment for remote audio: URL, file name and duration, none of them nullable.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachAudioUrl(
    var url: String,var fileName: String, var duration: Long) : STLChatSendMessageAttach()
