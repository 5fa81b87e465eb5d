package com.galvenia.stl_chat_plugin.bean.msg

/**
 * Video to send from a local file path (the path field is shared with audio), with its
 * duration and size.
 */
open class STLChatSendMessageAttachVideo(
    audioLocalPath: String,
    duration: Long,
    var width: Int,
    var height: Int
) : STLChatSendMessageAttachAudio(audioLocalPath, duration)
