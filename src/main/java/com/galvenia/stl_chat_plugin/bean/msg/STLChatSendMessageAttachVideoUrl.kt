/*
 * Send attachment for a hosted video: URL, file name, thumbnail URL, width, height and duration.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachVideoUrl(
    var url: String,
    var fileName: String,
    var thumbUrl: String,var width: Int,var height: Int,var duration: Long) : STLChatSendMessageAttach()
