package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 图片消息
 *
 */
class STLChatMessageImg : STLChatMessage<STLChatMessageAttachmentImg>(2)
