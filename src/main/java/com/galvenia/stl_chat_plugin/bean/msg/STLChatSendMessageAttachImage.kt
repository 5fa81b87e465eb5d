/*
 * Send attachment holding only the local path of an image.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachImage(
    var imgLocalPath: String
) : STLChatSendMessageAttach()
