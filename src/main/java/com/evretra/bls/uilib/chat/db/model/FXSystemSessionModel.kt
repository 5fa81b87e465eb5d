/*
 * Describes one row of the FXSystemSessionModel table, a system notification session keyed by
 * contactId. FXSystemSessionDao orders these rows by timestamp and pins them through topTime. It
 * hides deleted sessions by filtering on isDelete rather than removing the row. notificationType
 * starts at -1 and latestMessageStatus at SIMMsgStatus.Success until they are assigned.
 */
package com.evretra.bls.uilib.chat.db.model

import com.galvenia.sim.base.constant.SIMMsgStatus

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

/**
 * 系统通知模型
 */
@Table(name = "FXSystemSessionModel")
class FXSystemSessionModel {

    /**
     * 会话 ID
     */
    @Column(name = "contactId", isId = true)
    lateinit var contactId: String
    /**
     * 未读数（小红点）
     */
    @Column(name = "unReadCount", isId = false)
    var unReadCount: Int = 0
    /**
     * 展示的信息
     */
    @Column(name = "displayContent")
    var displayContent: String? = null
    /**
     * 最新的一条消息时间
     */
    @Column(name = "timestamp")
    var timestamp: Long = 0
    /**
     * 是否已删除
     */
    @Column(name = "isDelete", isId = false)
    var isDelete: Boolean = false
    /**
     * 置顶时间
     */
    @Column(name = "topTime", isId = false)
    var topTime: Long = 0
    /**
     * 头像资源的名称
     */
    @Column(name = "avatarResName")
    var avatarResName: String? = null
    /**
     * 名字
     */
    @Column(name = "name")
    var name: String? = null
    /**
     * 通知类型
     */
    @Column(name = "notificationType", isId = false)
    var notificationType: Int = -1
    /**
     * 消息发送状态
     */
    @Column(name = "latestMessageStatus", isId = false)
    var latestMessageStatus = SIMMsgStatus.Success

    companion object {
        /**
         * 联系人 ID
         */
        const val COLUMN_CONTACT_ID = "contactId"
        /**
         * 最后一条消息时间
         */
        const val COLUMN_TIMESTAMP = "timestamp"
        /**
         * 是否已被删除
         */
        const val COLUMN_IS_DELETE = "isDelete"
        /**
         * 置顶时间
         */
        const val COLUMN_TOP_TIME = "topTime"
    }
}
