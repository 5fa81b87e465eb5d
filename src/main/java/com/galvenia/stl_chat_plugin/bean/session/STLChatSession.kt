/*
 * Plain mutable holder for one conversation's summary; its fields start as null or zero until they
 * are filled in.
 */
package com.galvenia.stl_chat_plugin.bean.session

import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessage

class STLChatSession {
    var contactId: String? = null//聊天对象账号
    var sessionType: Int? = null//聊天会话类型
    var unreadCount: Int? = 0//会话未读数
    /**
     * The star projection accepts a last message of any payload type.
     */
    var stlChatMessage: STLChatMessage<*>? = null//最后一条消息
    var draftContent: String? = null//会话草稿内容
    var draftTime: Long = 0L//会话草稿时间
}
