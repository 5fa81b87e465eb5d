/*
 * Send attachment for a hosted image: URL, file name, thumbnail URL, width and height.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachImageUrl(
    var url: String,
    var fileName: String,
    var thumbUrl: String,var width: Int,var height: Int
) : STLChatSendMessageAttach()
