package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 文本消息
 *
 */
class STLChatMessageText : STLChatMessage<STLChatMessageAttachment>(1)
