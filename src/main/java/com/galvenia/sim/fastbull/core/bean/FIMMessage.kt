/*
 * FIMMessage adapts an IMFullMessage, which pairs a message entity with an optional local-info
 * entity, to the SIMMessage interface. Most properties read straight through to the
 * IMMessageEntity, turning nulls into empty strings or zero and raw codes into enum types. Setters
 * for status, attachment status, mention, attachment and remote extension also write back into
 * that entity. The local extension is written into the local-info entity instead, which is created
 * on first use. Parsed JSON (attachment, extensions) is cached in private fields, so changes must
 * go through these setters to keep the cache and the entity strings in step.
 */
package com.galvenia.sim.fastbull.core.bean

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.common.ktx.ext.JsonExt
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentWrapper
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import com.galvenia.sim.fastbull.core.utils.ext.MessageExt

/**
 * im消息对象
 *
 * @constructor
 * @param fullMessage 完整IM消息对象 IMFullMessage
 */
class FIMMessage(internal val fullMessage: IMFullMessage) : SIMMessage {

    /**
     * 由原IM消息实体类 IMMessageEntity 构建
     */
    constructor(oriMessage: IMMessageEntity) : this(IMFullMessage(oriMessage, null))

    /**
     * 原始消息对象
     */
    val oriMessage: IMMessageEntity
        get() = fullMessage.message

    /**
     * 消息唯一id
     */
    override val messageId: String
        get() = oriMessage.messageId?.toString() ?: ""

    /**
     * Messages the entity flags as local report an empty server id, whatever its stored serverId
     * holds.
     */
    override val serverId: String
        get() = if (oriMessage.isLocalMessage()) "" else oriMessage.serverId

    /**
     * 会话类型
     *
     */
    override val sessionType: SIMSessionType
        get() = SIMSessionType.toSessionType(oriMessage.sessionType)


    /**
     * 消息内容
     *
     */
    override val content: String
        get() = oriMessage.content ?: ""

    /**
     * Copied from the entity once at construction; later assignments change only this wrapper, not
     * the entity.
     */
    override var pushContent: String? = oriMessage.pushContent

    /**
     * 消息所属会话id
     */
    override val sessionId: String
        get() = oriMessage.sessionId

    /**
     * 消息发送者
     */
    override val fromAccount: String
        get() = oriMessage.fromAccount

    /**
     * Recomputed on every read against FIMManager.curAccount, so the result follows whichever
     * account is current at read time; any other sender counts as Receive.
     */
    override val messageDirection: SIMMessageDirection
        get() = if (FIMManager.curAccount == fromAccount) SIMMessageDirection.Send else SIMMessageDirection.Receive

    override val fromNick: String
        get() = oriMessage.fromNick ?: ""


    /**
     * 消息的发送时间
     */
    override val time: Long
        get() = oriMessage.time ?: 0


    /**
     * 消息类型
     */
    override val msgType: SIMMsgType
        get() = SIMMsgType.toMsgType(oriMessage.msgType)

    /**
     * 消息附件
     */
    private var attachment: SIMMsgAttachment? = null

    /**
     * Reads use the cached attachment and parse the entity JSON only when the cache is empty;
     * writes update both the cache and the entity's JSON string.
     */
    override var msgAttachment: SIMMsgAttachment?
        get() {
            // A null parse result is not cached, so each read retries parsing until one succeeds.
            attachment = attachment ?: parseAttachment()
            return attachment
        }
        set(value) {
            // Assigning null clears the stored attachment JSON as well as the cache.
            oriMessage.msgAttachment = value?.toJson()
            attachment = value
        }

    override val msgAttachStr: String?
        get() = oriMessage.msgAttachment

    /**
     * Starts from the entity's numeric code; the setter keeps the enum and the entity's stored
     * value in step.
     */
    override var msgStatus: SIMMsgStatus = SIMMsgStatus.toMsgStatus(oriMessage.msgStatus)
        set(value) {
            field = value
            oriMessage.msgStatus = value.value
        }

    /**
     * Kept only in this wrapper and never written to the entity.
     */
    override var needMsgAck: Boolean? = null


    /**
     * 服务端拓展字段（remoteExtension）
     */
    override var remoteExtension: String?
        get() = msgRemoteExtension?.extra
        set(value) {
            setMsgRemoteExtension(value)
        }

    /**
     * Decoded once at construction, and the remoteExtension getter reads this cached object, so
     * later direct edits to oriMessage.remoteExtension are not seen here.
     */
    private var msgRemoteExtension: SIMMsgExtension? = with(MessageExt) { oriMessage.msgRemoteExtension }

    /**
     * Holds the remote extension's innerExtra JSON decoded at construction; putRemoteInnerExtra
     * adds keys to it and serialises the whole map back.
     */
    var msgRemoteInnerExtra: MutableMap<Any, Any> =
        getMsgRemoteInnerExtra(msgRemoteExtension).toMutableMap()
        private set

    /**
     * 本地拓展字段
     */
    override var localExtension: String?
        get() = msgLocalExtension?.extra
        set(value) {
            updateLocalExtension(value)
        }

    /**
     * Null when the full message has no local-info entity; updateLocalExtension creates both on
     * demand.
     */
    private var msgLocalExtension: SIMMsgExtension? = fullMessage.msgLocalInfoEntity?.let {
        with(MessageExt) { it.msgLocalExtension }
    }

    private var msgLocalInnerExtra: MutableMap<Any, Any> = getMsgLocalInnerExtra()

    /**
     * 服务端拓展
     */
    override val expansion: Map<String, String>?
        get() = try {
            // Parsed again on every read; a missing expansion gives null, and malformed JSON
            // prints the stack trace and also gives null.
            oriMessage.expansion?.let {
                STLGsonAdapter.buildGson()
                    .fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * 消息自定义拓展属性
     *
     */
    override var customMessageConfig: SIMCustomMessageConfig = oriMessage.customMessageConfig ?: SIMCustomMessageConfig()


    /**
     * Same pattern as msgStatus: the enum is mirrored into the entity's numeric attachStatus on
     * every assignment.
     */
    override var attachStatus: SIMAttachStatus =
        SIMAttachStatus.toAttachStatus(oriMessage.attachStatus)
        set(value) {
            field = value
            oriMessage.attachStatus = value.value
        }

    /**
     * The setter stores the new mention in the entity as well as in this wrapper.
     */
    override var mention: SIMMention? = oriMessage.mention
        set(value) {
            field = value
            oriMessage.mention = value
        }


    /**
     * Like needMsgAck, this and the two team ack counters live only in this wrapper.
     */
    override var hasSendAck: Boolean? = null

    override var teamMsgAckCount: Int = 0

    override var teamMsgUnAckCount: Int = 0


    /**
     * 获取远程消息内的拓展内容
     *
     * @param msgRemoteExtension 远程消息的拓展消息
     * @return 拓展数据内容
     */
    private fun getMsgRemoteInnerExtra(msgRemoteExtension: SIMMsgExtension?): MutableMap<Any, Any> {
        // A null extension or an empty innerExtra gives a fresh empty map, and a null decode
        // result also falls back to one, so callers always get a mutable map.
        return if (msgRemoteExtension?.innerExtra.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            GsonUtil.instance.fromJson(
                msgRemoteExtension?.innerExtra,
                object : TypeToken<MutableMap<Any, Any>>() {}.type
            ) ?: mutableMapOf()
        }

    }

    /**
     * 获取本地消息拓展内容
     *
     * @return 拓展数据内容
     */
    private fun getMsgLocalInnerExtra(): MutableMap<Any, Any> {
        return if (msgLocalExtension?.innerExtra.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            GsonUtil.instance.fromJson(
                msgLocalExtension?.innerExtra,
                object : TypeToken<MutableMap<Any, Any>>() {}.type
            ) ?: mutableMapOf()
        }
    }


    /**
     * 设置远程拓展内容
     *
     * @param ext 拓展内容
     */
    private fun setMsgRemoteExtension(ext: String?) {
        // Creates the extension when none exists, then serialises the whole object, so any
        // existing innerExtra survives a change to extra.
        msgRemoteExtension = msgRemoteExtension ?: SIMMsgExtension()
        msgRemoteExtension?.extra = ext
        oriMessage.remoteExtension =
            msgRemoteExtension?.let { with(JsonExt) { it.toJson() } }
    }

    /**
     * 更新本地拓展内容
     *
     */
    private fun updateLocalExtension(ext: String?) {
        msgLocalExtension = msgLocalExtension ?: SIMMsgExtension()
        msgLocalExtension?.extra = ext
        // 获取本地消息拓展实体类，为空时新建
        var localEntity = fullMessage.msgLocalInfoEntity
        // With no local-info entity yet, one is built keyed by the numeric message id.
        if (localEntity == null) {
            var messId: Long? = null
            try {
                // messageId is "" when the entity id is null, so toLong throws here and the new
                // local entity gets a null id.
                messId = messageId.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            localEntity = IMMsgLocalInfoEntity(
                messId, null
            )

            // Attaching it to fullMessage lets later reads, such as the local file path in
            // parseAttachment, see this entity.
            fullMessage.msgLocalInfoEntity = localEntity
        }
        // Stores the whole local extension object as JSON, not just the extra string.
        localEntity.localExtension = BLJsonUtils.toJson(msgLocalExtension)
    }

    /**
     * 解析消息附件
     *
     * @return 解析成功的消息附件对象
     */
    private fun parseAttachment(): SIMMsgAttachment? {
        // The wrapper bundles the type code, the attachment JSON and the local file path; it is
        // serialised and handed to SIMMsgAttachmentManager, which returns a typed attachment or
        // null.
        val attachmentWrapper = SIMMsgAttachmentWrapper(
            msgType.value,
            oriMessage.msgAttachment,
            fullMessage.msgLocalInfoEntity?.fileLocalPath
        )
        return SIMMsgAttachmentManager.INSTANCE.parseAttachment(STLGsonAdapter.buildGson().toJson(attachmentWrapper))
    }

    /**
     * 修改消息附件
     *
     * @param attachment
     */
    fun updateAttachment(attachment: SIMMsgAttachment) {
        // Same effect as the msgAttachment setter, but takes only a non-null attachment.
        this.attachment = attachment
        oriMessage.msgAttachment = attachment.toJson()
    }

    /**
     * 追加消息拓展数据(远程拓展)
     *
     * @param key 拓展key
     * @param value 拓展value
     */
    fun putRemoteInnerExtra(key: String, value: Any) {
        // Example: putRemoteInnerExtra("a", 1) on a message without an extension creates one, the
        // map becomes {"a":1}, and innerExtra is set to that map's JSON.
        msgRemoteExtension = msgRemoteExtension ?: SIMMsgExtension()
        msgRemoteInnerExtra[key] = value
        // Keys accumulate across calls because the map is never cleared; the full extension,
        // including extra, is then re-serialised into the entity.
        msgRemoteExtension?.innerExtra = with(JsonExt) { msgRemoteInnerExtra.toJson() }
        //累计记录
        oriMessage.remoteExtension =
            msgRemoteExtension?.let { with(JsonExt) { it.toJson() } }
    }

}
