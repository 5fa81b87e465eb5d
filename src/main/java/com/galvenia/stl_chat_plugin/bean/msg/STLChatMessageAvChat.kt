package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 音视频呼叫消息
 */
class STLChatMessageAvChat : STLChatMessage<STLChatMessageAttachmentAvChat>(7)
