/*
 * Mutable call descriptor whose strings default to empty and type codes to zero.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

class AVChatCallSession(
    var chatId: String = "",
    var sessionId: String = "",
    var mediaType: Int = 0,
    var sessionType: Int = 0
)
