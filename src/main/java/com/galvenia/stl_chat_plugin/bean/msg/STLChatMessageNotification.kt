/*
 * Notification message with type code 8, whose attachment is generic over a nullable notice
 * attach.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageNotification<N : STLChatMsgNoticeAttach?> :
    STLChatMessage<STLChatMessageAttachmentNotify<N>>(8)
