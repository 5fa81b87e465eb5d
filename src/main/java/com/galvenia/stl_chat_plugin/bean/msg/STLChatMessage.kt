/*
 * Models one chat message with its sender, session, timing, receipt, push and extension fields,
 * plus a typed attachment chosen from the message type code. The constructor stores the code and
 * builds the matching attachment subclass, so a new message carries a non-null attachment until a
 * caller replaces it.
 */
package com.galvenia.stl_chat_plugin.bean.msg

/**
 * T should match the attachment class that the init block creates for msgType; because generics
 * are erased, the cast there is not checked, so a mismatch shows up as a ClassCastException only
 * when attachment is read as T.
 */
open class STLChatMessage<T : STLChatMessageAttachment?>(@STLMsgType msgType: Int) {
    /**
     * 是否已读，只针对消息发送方为本人的使用方式，其余使用方式 == 已读
     */
    var hasRead: Boolean? = false

    /**
     * 消息进度
     */
    var progress: Double = 0.0

    /**
     * 消息id
     */
    var msgId: String? = null

    /**
     * 消息附件
     */
    var attachment: T? = null

    /**
     * 消息类型
     */
    var msgType: Int = 0

    /**
     * 消息状态
     */
    var msgStatus: Int? = null

    /**
     * 消息发送方account
     */
    var senderAccount: String? = null

    /**
     * 消息发送方昵称–群昵称
     */
    var senderNickName: String? = null

    /**
     * 消息会话id, 单聊为accid，群聊为tid
     */
    var sessionID: String? = null

    /**
     * 消息会话类型，如单聊、群聊
     */
    var sessionType: Int = 0

    /**
     * 消息自定义子类型
     * 推荐在 message 的 attachment 字段中进行扩展
     */
    var msgSubType: String? = null

    /**
     * 发送消息时间
     */
    var timestamp: Long = 0

    /**
     * 服务端ID，Message被发送后不为空
     */
    var serverId: String? = null

    /**
     * 发送消息需要对方回执；若自定义消息需要回执需要在CustomMessageConfig配置
     */
    var needMsgAck: Boolean? = null

    /**
     * 对方是否已回执；若自定义消息需要回执需要在CustomMessageConfig配置
     */
    var hasSendAck: Boolean? = null

    /**
     * 针对群消息，置此标志后，群内已读的人数会增加，对于群的未读人数不会增加。
     * 该字段只能用于发送消息。
     */
    var teamMsgAckCount: Int = 0

    /**
     * 针对群消息，置此标志后，群内会多发送一条系统通知消息，使得群内未读的人数增加，
     * 该字段只能用于发送消息；只对普通群有效；不能与teamMsgAckCount联用
     */
    var teamMsgUnAckCount: Int = 0

    /**
     * 远端扩展字段；string to string
     */
    var remoteExtension: Map<*, *>? = null

    /**
     * 本地扩展字段，不会发送到云信服务器
     */
    var localExtension: Map<*, *>? = null

    /**
     * 扩展字段，会发送到云信服务器，并会在register中通知给所有接收方，方便开发者扩展使用，建议有需要开发者可以考虑使用此字段
     */
    var expansion: Map<String, String>? = null

    /**
     * 推送文案。 推荐使用，传入了pushContent，android与iOS将按此推送文案显示推送消息;
     * 不传此字段android或iOS都会按照自己的规则解析发给他们的消息;
     * 该字段塞入推送payload的alert字段，优先级高
     */
    var pushContent: String? = null

    /**
     * 显示文案；可用于缓存在消息attach中，当最近会话展示自定义消息时不需要在解析消息attach,直接使用显示文案即可
     */
    var displayContent: String? = null

    /**
     * 获取消息@信息
     * 可以判断是否是@全员 是否是@某成员 @成员列表
     */
    var mentionInfo: STLMention? = null

    /**
     * This block runs after the property initializers above it and overwrites their defaults; if
     * it were moved above them, msgType would be reset to 0 and attachment to null.
     */
    init {
        this.msgType = msgType
        // 按消息类型创建对应的附件
        when (msgType) {
            // Codes 2, 3, 4, 6, 7 and 11 get image, audio, video, file, call and custom
            // attachments; any other code, for example 5, gets a bare STLChatMessageAttachment
            // holding only attachStatus.
            2 -> attachment = STLChatMessageAttachmentImg() as T?
            3 -> attachment = STLChatMessageAttachmentAudio() as T?
            4 -> attachment = STLChatMessageAttachmentVideo() as T?
            6 -> attachment = STLChatMessageAttachmentFile() as T?
            7 -> attachment = STLChatMessageAttachmentAvChat() as T?
            11 -> attachment = STLChatMessageAttachmentCustom() as T?
            else -> attachment = STLChatMessageAttachment() as T?
        }
    }
}
