/*
 * Carries a custom message's JSON content as a single string.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageAttachmentCustom : STLChatMessageAttachment() {
    /**
     * 自定义消息内容，json 格式
     */
    var customAttach: String? = null
}
