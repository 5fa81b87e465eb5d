package com.galvenia.sim.rongcloud.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 系统通知实体 (RCSysNotificationTable)。System notifications are kept in this table, so their
 * RongCloud conversation unread count is cleared once a row is built.
 */
@Entity(tableName = "RCSysNotificationTable")
data class RCSysMessageEntity(
    @PrimaryKey
    val notificationId: String,
    val messageId: String,
    val serverId: String,
    val targetId: String,
    val fromAccount: String,
    val time: Long,
    var hasRead: Boolean,
    val content: String?,
    var simSystemNotificationStatus: SIMSystemNotificationStatus,
    val simSystemNotificationType: SIMSystemNotificationType,
    val extension: String?,
    var attach: String?,
    val objectName: String,
    val msgContent: String
) {
    /**
     * 清除融云系统会话的未读数 (未读数以本地表为准)
     */
    fun cleanRCUnReadCount() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.SYSTEM, fromAccount, null
        )
    }
}
