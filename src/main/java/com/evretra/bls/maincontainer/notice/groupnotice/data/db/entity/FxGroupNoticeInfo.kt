package com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity

/**
 * Only id and accid must be given; every other field defaults to null, except isRead, which starts
 * as false. Equality and hashCode cover every var field, so changing an instance used as a set
 * element or map key loses it.
 */
data class FxGroupNoticeInfo (
    // id
    var id: String,

    // 账户id
    var accid: String,


    // 消息类型
    var type: Int? = null,

    // 是否已读
    var isRead: Boolean = false,

    // 是否已清除
    var hadClear: Boolean? = null,

    // 消息时间
    var timestamp: Int? = null,

    // 消息类型
    var msgType: Int? = null,


    // 私聊或群组
    var sessionType: Int? = null,

    // sessionId
    var sessionID: String? = null,

    // 发送者
    var senderAccount: String? = null,

    // 发送人昵称
    var senderNickName: String? = null,

    // 消息状态
    var msgStatus: Int? = null,

    // 显示的内容
    var displayContent: String? = null,

    // 第三方推送的内容
    var pushContent: String? = null,

    // 附件
    var attachment: String? = null,

    // 第三方的消息拓展内容
    var remoteExtension: String? = null,

    // 本地的消息拓展内容
    var localExtension: String? = null,

    // 附带的进度
    var progress: Double? = null,

    // 自定义通知消息：消息内容
    var content: String? = null,

    // 自定义通知消息：拓展字段
    var extension: String? = null,

    // 自定义通知消息：发送方帐号
    var fromAccount: String? = null,

    // 系统通知处理状态
    var systemNotificationStatus: Int? = null,

    // 系统通知类型
    var systemNotificationType: Int? = null,

    // 目标id
    var targetId: String? = null,

    // 机型
    var model: String? =null
)
