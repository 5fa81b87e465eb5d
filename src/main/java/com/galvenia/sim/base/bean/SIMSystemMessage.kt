package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType

/**
 * 自定义系统通知
 */
public interface SIMSystemMessage {
    /**
     * 系统通知的id
     */
    public val messageId: String

    /**
     * 系统通知的消息类型
     */
    public val simSystemNotificationType: SIMSystemNotificationType

    /**
     * 系统通知的发送人
     */
    public val fromAccount: String

    /**
     * 系统通知的时间
     */
    public val time: Long

    /**
     * 系统通知的状态
     */
    public var simSystemNotificationStatus: SIMSystemNotificationStatus

    /**
     * 操作通知的id
     */
    public var attach: String?

    /**
     * 是否已读
     */
    public var hasRead: Boolean

    /**
     * 系统通知内容
     */
    public val content: String

    /**
     * 服务器Id
     */
    public var serverId: String

    /**
     * 通知id
     */
    public var notificationId: String

    /**
     * 扩展信息（转内容）
     */
    public val extension: String?

    /**
     * 目标ID
     */
    public val targetId: String

    /**
     * 发送人用户id
     */
    public val fromUserId: String
}
