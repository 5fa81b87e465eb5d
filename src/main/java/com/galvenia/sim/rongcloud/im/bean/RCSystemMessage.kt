/*
 * Adapts a RongCloud Message to SIMSystemMessage. Plain fields are read straight from the message.
 * Target, sender id, status, type and attach come from JSON in content.extra, which is parsed
 * lazily into a cached RCSystemMessageExtension. Setting status or attach rewrites that JSON, and
 * toRCSysNotificationEntity copies the current values into a database entity.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.rongcloud.im.db.entity.RCSysMessageEntity
import com.galvenia.sim.rongcloud.utils.DataUtils
import com.galvenia.sim.rongcloud.utils.encodeString

import io.rong.imlib.model.Message

class RCSystemMessage(val systemMessage: Message, var read: Boolean) : SIMSystemMessage {

    /**
     * Must stay declared above the properties whose initializers call loadSystemMessageExtension;
     * placed below them, its null initializer would run afterwards and discard the parse cached
     * during construction.
     */
    private var systemMessageExtension: RCSystemMessageExtension? = null

    override val messageId: String
        get() = systemMessage.messageId.toString()
    override var notificationId: String = systemMessage.uId // 服务器消息id
    override var serverId: String = systemMessage.uId
    override var hasRead: Boolean = read
        set(value) {
            field = value
        }
    override val targetId: String
        get() = this.loadSystemMessageExtension()?.targetId ?: systemMessage.targetId

    override val fromAccount: String
        get() = systemMessage.senderUserId
    override val time: Long
        get() = systemMessage.sentTime
    override val content: String = DataUtils.getText(systemMessage.content)
    /**
     * Read once at construction, falling back to INIT when no extension is found; the setter
     * stores the enum's ordinal, so a value with ordinal 2 puts 2 into the JSON.
     */
    override var simSystemNotificationStatus: SIMSystemNotificationStatus =
        this.loadSystemMessageExtension()?.sIMSystemNotificationStatus
            ?: SIMSystemNotificationStatus.INIT
        set(value) {
            field = value
            changeExtraSystemNotification(status = value.ordinal)
        }
    override val simSystemNotificationType: SIMSystemNotificationType =
        this.loadSystemMessageExtension()?.sIMSystemNotificationType
            ?: SIMSystemNotificationType.undefined
    override val fromUserId: String
        get() = this.loadSystemMessageExtension()?.fromUserId ?: ""
    override var attach: String? = this.loadSystemMessageExtension()?.attach
        set(value) {
            field = value
            // A null value is kept in this field but skipped by changeExtraSystemNotification, so
            // the JSON keeps its previous attach.
            changeExtraSystemNotification(attach = value)
        }
    /**
     * The parsed extension comes from content.extra, while this exposes the message-level extra.
     */
    override val extension: String?
        get() = systemMessage.extra

    /***
     * 转换成本地数据库Entity
     */
    fun toRCSysNotificationEntity(): RCSysMessageEntity {
        return RCSysMessageEntity(
            notificationId, messageId, serverId, targetId, fromAccount, time,
            hasRead, content, simSystemNotificationStatus, simSystemNotificationType, extension,
            attach, systemMessage.objectName, encodeString(systemMessage.content)
        ).apply {
            cleanRCUnReadCount()
        }
    }

    fun updateNotificationId(notificationId: String) {
        this.notificationId = notificationId
        this.serverId = notificationId
    }

    /**
     * 解析消息内容 extra 中的扩展信息；extra 为空时返回一个未缓存的空扩展
     */
    private fun loadSystemMessageExtension(): RCSystemMessageExtension? {
        if (systemMessageExtension != null) {
            return systemMessageExtension!!
        }
        // An empty extra yields a fresh extension that is not cached, so each call builds a new
        // one; a parse failure leaves the cache null, so the result is null and the next call
        // parses again.
        if (systemMessage.content.extra.isNullOrEmpty()) {
            return RCSystemMessageExtension()
        }
        try {
            systemMessageExtension = GsonUtil.instance.fromJson(
                systemMessage.content.extra,
                RCSystemMessageExtension::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemMessageExtension
    }

    private fun changeExtraSystemNotification(
        status: Int? = null, type: Int? = null, attach: String? = null
    ) {
        // loadSystemMessageExtension returns the cached extension when there is one.
        val ext = loadSystemMessageExtension() ?: RCSystemMessageExtension()
        // Caching here makes the edited extension the one later getters see, even when extra was
        // empty.
        systemMessageExtension = ext
        status?.let {
            ext.systemNotificationStatus = it
        }
        type?.let {
            ext.systemNotificationType = it
        }
        attach?.let {
            ext.attach = it
        }
        // The whole extension is serialized, so fields not passed in, such as targetId and
        // fromUserId, are kept.
        systemMessage.content.extra = GsonUtil.instance.toJson(ext)
    }
}
