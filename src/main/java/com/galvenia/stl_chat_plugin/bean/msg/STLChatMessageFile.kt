package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 文件消息
 *
 */
class STLChatMessageFile : STLChatMessage<STLChatMessageAttachmentFile>(6)
