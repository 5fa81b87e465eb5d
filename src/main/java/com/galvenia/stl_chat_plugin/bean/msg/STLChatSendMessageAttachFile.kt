/*
 * Send attachment for a local file path with an optional display name.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachFile(
    var attachLocalPath: String,
    var displayName: String?
) : STLChatSendMessageAttach()
