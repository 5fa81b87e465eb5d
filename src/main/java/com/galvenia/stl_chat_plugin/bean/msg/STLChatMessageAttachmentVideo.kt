/*
 * Video attachment: a file attachment plus cover path or URL, width, height and duration; the
 * numbers default to 0.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageAttachmentVideo : STLChatMessageAttachmentFile() {
    var coverPath: String? = null

    var coverUrl: String? = null

    var width: Int? = 0

    var height: Int? = 0

    var duration: Long? = 0
}
