/*
 * Defines the table FXRecentContactModel, which holds one row per conversation keyed by contactId.
 * FXLocalRecentContactDao writes lists of these rows, reads them ordered by latestMessageTime and
 * deletes them by contactId. contactId and sessionType are lateinit, so both must be assigned
 * before a row is saved or read. sessionType is a SIMSessionType enum, which
 * SIMSessionTypeConverter can map to its integer ordinal. Counts and times start at 0, and
 * isNotify starts at true.
 */
package com.evretra.bls.uilib.chat.db.model

import com.galvenia.sim.base.constant.SIMSessionType

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

/**
 * desc : 最近的会话表。
 */
@Table(name = "FXRecentContactModel")
class FXLocalRecentContactModel {

    /**
     * 会话 ID
     */
    @Column(name = "contactId", isId = true)
    lateinit var contactId: String
    /**
     * 会话类型
     */
    @Column(name = "sessionType")
    lateinit var sessionType: SIMSessionType
    /**
     * 未读数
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
    @Column(name = "latestMessageTime")
    var latestMessageTime: Long = 0
    /**
     * 头像资源的名称
     */
    @Column(name = "avatarResName")
    var avatarResName: String? = null
    /**
     * 头像链接
     */
    @Column(name = "avatar")
    var avatar: String? = null
    /**
     * 名字
     */
    @Column(name = "name")
    var name: String? = null
    /**
     * 是否是官方人员
     */
    @Column(name = "isOfficial", isId = false)
    var isOfficial: Boolean = false
    /**
     * 置顶时间
     */
    @Column(name = "topTime", isId = false)
    var topTime: Long = 0
    /**
     * 是否消息提醒
     */
    @Column(name = "isNotify", isId = false)
    var isNotify: Boolean = true

    companion object {
        /**
         * 联系人 ID
         */
        const val COLUMN_CONTACT_ID = "contactId"
        /**
         * 最后一条消息时间
         */
        const val COLUMN_LATEST_MESSAGE_TIME = "latestMessageTime"
    }
}
