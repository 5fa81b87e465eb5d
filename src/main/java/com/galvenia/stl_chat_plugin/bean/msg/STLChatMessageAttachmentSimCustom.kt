/*
 * Attaches a custom subtype code and a payload of any type to a message.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMessageAttachmentSimCustom<T>(
    @STLSIMCustomMsgType simCustomMsgType: Int = 0,
    simCustomAttach: T
) :
    STLChatMessageAttachment() {

    /**
     * 逆向解析的消息类型（自定义消息）来自STLSIMCustomMsgType
     */
    var simCustomMsgType: Int = simCustomMsgType

    /**
     * 自定义消息内容
     */
    var simCustomAttach: T? = null

    /**
     * This runs after the null initializer, so the payload passed to the constructor is the value
     * that remains.
     */
    init {
        this.simCustomAttach = simCustomAttach
    }
}
