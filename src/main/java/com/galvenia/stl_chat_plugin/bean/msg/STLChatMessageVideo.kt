package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 视频消息
 *
 */
class STLChatMessageVideo : STLChatMessage<STLChatMessageAttachmentVideo>(4)
