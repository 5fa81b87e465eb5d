package com.galvenia.stl_chat_plugin.bean.msg

/**
 * The zero defaults read as an undefined media type and a complete end reason.
 */
class STLChatMessageAttachmentAvChat : STLChatMessageAttachment() {
    /**
     *@type Int
     * "audio": 音频,
     * "video": 视频
     */
    var avMediaType: Int? = 0

    /**
     * 通话结束原因，取值见STLAvEndReason
     */
    var avEndReason: Int? = 0

    /**
     * @type Int
     * 通话持续时长
     */
    var duration: Int? = 0
}
