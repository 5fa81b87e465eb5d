package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 语音消息
 *
 */
class STLChatMessageAudio : STLChatMessage<STLChatMessageAttachmentAudio>(3)
