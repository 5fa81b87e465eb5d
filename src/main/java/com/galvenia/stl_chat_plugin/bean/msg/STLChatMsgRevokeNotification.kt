/*
 * Plain holder for a revoke event: the triggering account, sender, session id and type, revoked
 * message id and postscript. Every field starts null.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMsgRevokeNotification {
    /**
     * 触发撤回的账号
     */
    var revokeTrigger:String? = null

    /**
     * 消息发送者
     */
    var messageSender:String? = null

    /**
     * 会话ID
     */
    var sessionId:String? = null

    /**
     * 会话类型
     */
    var sessionType:Int? = null

    /**
     * 被撤回的消息 ID
     */
    var messageId:String? = null

    /**
     * 被撤回消息的附言
     */
    var postscript:String? = null
}
