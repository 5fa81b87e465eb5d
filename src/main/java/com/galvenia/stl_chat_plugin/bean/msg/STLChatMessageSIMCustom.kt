/*
 * Message with type code 12 whose attachment wraps a payload of type T.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageSIMCustom<T> :
    STLChatMessage<STLChatMessageAttachmentSimCustom<T>>(12)
