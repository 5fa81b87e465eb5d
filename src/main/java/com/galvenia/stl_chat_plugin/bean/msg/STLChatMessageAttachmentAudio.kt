/*
 * Adds a duration to the file attachment fields it inherits.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageAttachmentAudio : STLChatMessageAttachmentFile() {
    /**
     * 语音时长
     */
    var duration: Long? = 0
}
