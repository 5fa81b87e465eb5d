/*
 * Wraps a notification type code and its typed payload as a message attachment.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMessageAttachmentNotify<N : STLChatMsgNoticeAttach?>(
    notificationType: Int? = 0,
    notificationAttach: N
) :
    STLChatMessageAttachment() {

    /**
     * 通知类型
     */
    var notificationType: Int? = notificationType

    /**
     * 通知附件
     */
    var notificationAttach: N? = null

    /**
     * The assignment runs after the null initializer above, so the payload passed to the
     * constructor is kept.
     */
    init {
        this.notificationAttach = notificationAttach
    }
}
