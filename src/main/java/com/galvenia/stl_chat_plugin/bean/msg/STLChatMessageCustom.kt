package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 自定义消息
 */
class STLChatMessageCustom : STLChatMessage<STLChatMessageAttachmentCustom>(11)
