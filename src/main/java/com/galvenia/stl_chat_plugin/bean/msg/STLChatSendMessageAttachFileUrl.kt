package com.galvenia.stl_chat_plugin.bean.msg

/**
 * Remote file; the caller supplies its name and size.
 */
open class STLChatSendMessageAttachFileUrl(
    var url: String,
    var name: String,
    var size: Long
) : STLChatSendMessageAttach()
