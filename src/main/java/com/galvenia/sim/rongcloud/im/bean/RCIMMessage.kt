/*
 * Adapts a RongCloud Message to the SIMMessageAbstract contract. Most getters read the wrapped
 * message on every call. The message type, attachment wrapper and both extension objects are
 * parsed once, at construction. The remote extension is JSON stored in the content's extra, and
 * the local extension is JSON stored in the message's own extra. Each extension setter changes the
 * parsed object and then writes the whole object back as JSON into its extra field. updateMessage
 * swaps in a new Message and rebuilds only the remote extension and the attachment wrapper.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMessageAbstract
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.rongcloud.utils.DataUtils
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import com.galvenia.sim.rongcloud.utils.getMsgRemoteExtension
import com.galvenia.sim.rongcloud.utils.getMsgRemoteInnerExtra
import io.rong.imlib.model.Message

/**
 * SIM消息
 */

class RCIMMessage(message: Message) : SIMMessageAbstract<Message>() {

    private var message: Message = message

    private var messageType: SIMMsgType = TypeCovertUtils.toMsgType(rcContent = message.content)

    /**
     * Starts as Def and lives only in this wrapper; the Message never sees it.
     */
    private var attachStatusValue: SIMAttachStatus = SIMAttachStatus.Def

    /**
     * Initializers run top to bottom, and each inner-extra map below is derived from the extension
     * field just above it, so this block must keep its order.
     */
    private var msgRemoteExtension: SIMMsgExtension? = message.getMsgRemoteExtension()

    private var msgRemoteInnerExtra: MutableMap<Any, Any> = getMsgRemoteInnerExtra(msgRemoteExtension).toMutableMap()

    /**
     * Parsed from message.extra. Malformed JSON leaves this null instead of failing construction.
     */
    private var msgLocalExtension: SIMMsgExtension? = getMsgLocalExtension()

    private var msgLocalInnerExtra: MutableMap<Any, Any> = getMsgLocalInnerExtra()

    internal var msgAttachmentWrapper: RCMsgAttachmentWrapper? = null
        private set

    /**
     * Only this wrapper stores pushContent; setting it never changes the wrapped Message.
     */
    private var pushContentValue: String? = null

    /**
     * Both ack counters start at 0 and stay in memory only.
     */
    private var teamMsgAckCountValue = 0

    private var teamMsgUnAckCountValue = 0

    init {
        // msgType resolves to messageType, which is already set above; sessionType is passed as
        // null.
        msgAttachmentWrapper = DataUtils.buildMsgAttachmentJson(
            msgType = msgType, messageContent = message.content, sessionType = null
        )
    }

    /** 融云原始消息 (same as getOriginalMessage) */
    val originalMessage: Message
        /**
         * JvmName keeps this getter from clashing on the JVM with the getOriginalMessage()
         * override below.
         */
        @JvmName("originalMessageValue") get() = message


    //IM SDK返回的消息源数据
    override fun getOriginalMessage(): Message {
        return message
    }

    //消息唯一id
    override val messageId: String
        get() = message.messageId.toString()

    //消息唯一id
    override val serverId: String
        get() = message.uId ?: ""

    //消息session类型
    override val sessionType: SIMSessionType
        get() = TypeCovertUtils.toSTLSessionType(rcSessionType = message.conversationType)

    //消息内容
    override val content: String
        get() = DataUtils.getText(messageContent = message.content)

    //推送内容
    override var pushContent: String?
        get() = pushContentValue
        //推送内容
        set(pushContent) {
            this.pushContentValue = pushContent
        }

    //消息session的id
    override val sessionId: String
        get() = message.targetId

    //发送方的id
    override val fromAccount: String
        get() = message.senderUserId ?: SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId

    //消息方向判断获取
    override val messageDirection: SIMMessageDirection
        get() = TypeCovertUtils.toSTLMessageDirection(rcMessageDirection = message.messageDirection)


    //发送方昵称
    override val fromNick: String
        get() = message.content.userInfo?.name ?: ""

    //消息发送时间, 毫秒
    override val time: Long
        get() = message.sentTime

    //消息枚举类型，用于判断是何种消息
    override val msgType: SIMMsgType
        get() = messageType

    //发送时的消息体
    override fun getMsgAttachmentJson(): String {
        // Returns an empty string when no attachment wrapper was built.
        return msgAttachmentWrapper?.toJson() ?: ""
    }

    //发送时的消息体
    override val msgAttachStr: String?
        get() = msgAttachmentWrapper?.getCustomMsgStr()

    //消息发送状态
    override var msgStatus: SIMMsgStatus
        get() {
        // Ownership is decided by account, not by messageDirection. fromAccount falls back to the
        // current account when senderUserId is null, so such a message reads its send status.
        return if (fromAccount == SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId) {
            TypeCovertUtils.toSTLMsgStatus(rcMsgSendStatus = message.sentStatus)
        } else {
            TypeCovertUtils.toSTLMsgStatus(rcMsgReceiveStatus = message.receivedStatus)
        }
    }

    //消息发送状态
        set(value) {
        if (fromAccount == SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId) {
            getOriginalMessage().sentStatus = TypeCovertUtils.toRCMsgSendStatus(value)
        } else {
            // For a received message, Read sets the read flag on the existing status object.
            when (value) {
                SIMMsgStatus.Read -> {
                    getOriginalMessage().receivedStatus.setRead()
                }
                else -> {
                    // Any other value replaces the status with a new ReceivedStatus(0), so flags
                    // set earlier are dropped.
                    getOriginalMessage().receivedStatus = Message.ReceivedStatus(0)
                }
            }
        }
    }

    //扩展字段
    override var remoteExtension: String?
        get() = msgRemoteExtension?.extra
        //扩展字段
        set(value) {
            // Stores the value in the remote extension, which is serialized into
            // message.content.extra.
            setMsgRemoteExtension(value)
        }

    //获取消息中被@成员信息
    override var mention: SIMMention?
        get() = TypeCovertUtils.toSIMMention(getOriginalMessage().content.mentionedInfo)
        //设置消息中被@成员信息
        set(value) {
            // Converts the value and writes it straight into the content's mentionedInfo.
            getOriginalMessage().content.mentionedInfo = TypeCovertUtils.toRcMention(value)
        }

    //附件状态
    override var attachStatus: SIMAttachStatus
        get() = attachStatusValue
        //附件状态
        set(attachStatus) {
            this.attachStatusValue = attachStatus
        }

    /**
     * The super call comes first, and then the wrapped message and its derived remote data are
     * replaced.
     */
    override fun updateMessage(msg: Message) {
        super.updateMessage(msg)
        this.message = msg
        this.msgRemoteExtension = message.getMsgRemoteExtension()
        this.msgAttachmentWrapper = DataUtils.buildMsgAttachmentJson(
            msgType = msgType, messageContent = message.content, sessionType = null
        )
        updateMsgAttachment()
    }

    fun getObjectName(): String {
        return message.objectName
    }

    override fun toString(): String {
        return "RCIMMessage(messageId='${messageId}', serverId='${serverId}', sessionType=${sessionType}, content='${content}', sessionId='${sessionId}', fromAccount='${fromAccount}', messageDirection=${messageDirection}, fromNick='${fromNick}', time=${time}, msgType=${msgType}, msgAttachment=${msgAttachment}, msgStatus=${msgStatus}, remoteExtension=${remoteExtension})"
    }

    override var localExtension: String?
        get() = msgLocalExtension?.extra
        set(value) {
            // Goes into message.extra, the local copy, and not into the content.
            updateLocalExtension(value)
        }

    override val expansion: Map<String, String>?
        get() = this.getOriginalMessage().expansion

    override var needMsgAck: Boolean?
        get() {
        return msgRemoteInnerExtra["needMsgAck"] as Boolean?
    }

        set(value) {
        // Re-reads the inner map from the current remote extension, so a Message swapped in by
        // updateMessage is reflected. A null value leaves any existing key untouched.
        msgRemoteInnerExtra = getMsgRemoteInnerExtra(msgRemoteExtension).toMutableMap()
        if (value != null) {
            msgRemoteInnerExtra["needMsgAck"] = value
        }
        // Writes the map back as the innerExtra JSON and reserializes the extension into
        // content.extra.
        setMsgRemoteInnerExtra(msgRemoteInnerExtra)
    }

    override var hasSendAck: Boolean?
        get() {
        // A stored value that is not a Boolean, such as the string "true", reads as null.
        return if (msgLocalInnerExtra["hasSendAck"] == null || msgLocalInnerExtra["hasSendAck"] is Boolean) {
            msgLocalInnerExtra["hasSendAck"] as Boolean?
        } else {
            null
        }
    }

        set(value) {
        // Unlike needMsgAck, null here removes the key.
        if (value == null) {
            msgLocalInnerExtra.remove("hasSendAck")
        } else {
            msgLocalInnerExtra["hasSendAck"] = value
        }
        // Persists the change into message.extra right away.
        updateLocalInnerExtension()
    }

    override var teamMsgAckCount: Int
        get() = teamMsgAckCountValue
        set(teamMsgAckCount) {
            this.teamMsgAckCountValue = teamMsgAckCount
        }

    override var teamMsgUnAckCount: Int
        get() = teamMsgUnAckCountValue
        set(teamMsgUnAckCount) {
            this.teamMsgUnAckCountValue = teamMsgUnAckCount
        }

    private fun getMsgLocalExtension(): SIMMsgExtension? {
        try {
            if (message.extra != null) {
                // Returns null when extra is null.
                return BLJsonUtils.fromJson(message.extra, SIMMsgExtension::class.java)
            }
        } catch (e: Exception) {
            // A parse failure is only logged. A later local write replaces the bad JSON with a
            // fresh SIMMsgExtension.
            e.printStackTrace()
        }
        return null
    }

    private fun getMsgLocalInnerExtra(): MutableMap<Any, Any> {
        // A null or empty innerExtra string gives an empty map. A parse that yields null also
        // falls back to an empty map.
        return msgLocalExtension?.innerExtra.isNullOrEmpty().let {
            if (it) {
                mutableMapOf()
            } else {
                GsonUtil.instance.fromJson<MutableMap<Any, Any>>(
                    msgLocalExtension?.innerExtra,
                    object : TypeToken<Map<Any, Any>>() {}.type
                ) ?: mutableMapOf()
            }
        }
    }

    private fun updateLocalExtension(ext: String?) {
        // Creates an extension when none exists, so the first write works on a message that had no
        // extra.
        msgLocalExtension = msgLocalExtension ?: SIMMsgExtension()
        msgLocalExtension?.extra = ext
        // Serializes the whole object, so innerExtra survives when only extra changes.
        getOriginalMessage().extra = BLJsonUtils.toJson(msgLocalExtension)
    }

    private fun updateLocalInnerExtension() {
        msgLocalExtension = msgLocalExtension ?: SIMMsgExtension()
        // Keeps the existing extra string and replaces only innerExtra.
        msgLocalExtension?.innerExtra = BLJsonUtils.toJson(msgLocalInnerExtra)
        getOriginalMessage().extra = BLJsonUtils.toJson(msgLocalExtension)
    }


    private fun setMsgRemoteExtension(ext: String?) {
        // Creates the remote extension if it is missing. The whole object is then reserializes
        // into content.extra, keeping innerExtra.
        msgRemoteExtension = msgRemoteExtension ?: SIMMsgExtension()
        msgRemoteExtension?.extra = ext
        message.content.extra = BLJsonUtils.toJson(msgRemoteExtension)
    }

    private fun setMsgRemoteInnerExtra(innerExtra: Map<Any, Any>?) {
        // Creates the extension if needed. A null map still goes through toJson before being
        // written into content.extra.
        msgRemoteExtension = msgRemoteExtension ?: SIMMsgExtension()
        msgRemoteExtension?.innerExtra = BLJsonUtils.toJson(innerExtra)
        message.content.extra = BLJsonUtils.toJson(msgRemoteExtension)
    }

}
