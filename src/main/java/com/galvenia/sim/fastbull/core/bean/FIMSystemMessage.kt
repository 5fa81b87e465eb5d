/*
 * Wraps a stored system-message entity so it can be used as an SIMSystemMessage, and reads and
 * writes every property directly on that entity. Any setter therefore changes the shared entity
 * that was passed in. messageId, notificationId and serverId all share the entity's serverId.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.fastbull.core.im.db.entity.FIMSysMessageEntity

class FIMSystemMessage(val data: FIMSysMessageEntity) : SIMSystemMessage {
    override val content: String
        get() = data.content ?: ""
    override val messageId: String
        get() = data.serverId
    override val simSystemNotificationType: SIMSystemNotificationType
        get() = data.systemNotificationType
    override var simSystemNotificationStatus: SIMSystemNotificationStatus
        get() = data.systemNotificationStatus
        set(status) {
            data.systemNotificationStatus = status
        }
    override val time: Long
        get() = data.time
    override val fromAccount: String
        get() = data.fromAccount
    /**
     * The entity's sender and target ids are turned into strings by concatenating them onto an
     * empty string.
     */
    override val fromUserId: String
        get() = "" + data.fromUserId
    override val targetId: String
        get() = "" + data.targetId
    override val extension: String?
        get() = data.extension
    override var attach: String?
        get() = data.attach
        set(attach) {
            data.attach = attach
        }
    override var hasRead: Boolean
        get() = data.hasRead
        set(isRead) {
            data.hasRead = isRead
        }
    /**
     * Setting notificationId overwrites serverId, so messageId and serverId also change.
     */
    override var notificationId: String
        get() = data.serverId
        set(messageId) {
            data.serverId = messageId
        }
    override var serverId: String
        get() = data.serverId
        set(serverId) {
            data.serverId = serverId
        }
}
