package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMRecentSessionAbstract
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.rongcloud.im.helper.SessionHelper
import com.galvenia.sim.rongcloud.utils.DataUtils
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class RCRecentSession(private val recentContact: Conversation) : SIMRecentSessionAbstract() {

    /**
     * 构造一个不存在的会话对象
     */
    constructor(sessionId: String, sessionType: SIMSessionType) : this(
        Conversation().apply {
            targetId = sessionId
            latestMessage = TextMessage.obtain("")
            conversationType = TypeCovertUtils.toConversationType(sessionType)
            senderUserId = ""
            latestMessageId = -1
            sentTime = BLTimeUtils.getNowMills()
            draft = ""
            sentStatus = Message.SentStatus.SENT
        }
    )

    /**
     * tag and extension live only on this object and are never written into the conversation.
     */
    private var extension: Map<String?, Any?>? = null
    private var tag: Long? = null

    /**
     * Lazy, so the conversion runs once per instance.
     */
    private val msgTypeDelegate = lazy { TypeCovertUtils.toMsgType(recentContact.latestMessage) }

    /**
     * This initializer runs during construction and calls getMsgType(), so msgTypeDelegate must be
     * declared above it or it is still null here.
     */
    private var msgAttachmentWrapper: RCMsgAttachmentWrapper? =
        DataUtils.buildMsgAttachmentJson(getMsgType(), recentContact.latestMessage, getSessionType())

    override fun getSessionType(): SIMSessionType {
        return TypeCovertUtils.toSTLSessionType(recentContact.conversationType)
    }

    override fun getMsgType(): SIMMsgType {
        return msgTypeDelegate.value
    }

    override fun getSessionId(): String {
        return recentContact.targetId
    }

    override fun getPortraitUrl(): String? {
        return recentContact.portraitUrl
    }

    override fun getSenderUserId(): String {
        return recentContact.senderUserId
    }

    override fun getSenderUserName(): String? {
        // Falls back to the name in the latest message's user info when the conversation has none.
        return recentContact.senderUserName ?: recentContact.latestMessage?.userInfo?.name
    }

    override fun getLatestMessageId(): String {
        return recentContact.latestMessageId.toString()
    }

    override fun getLatestMessageTime(): Long {
        return recentContact.sentTime
    }

    override fun getLatestMessageContent(): String? {
        return DataUtils.getText(recentContact.latestMessage)
    }

    override fun getLatestMessageStatus(): SIMMsgStatus {
        // With no latest message, the status is Success whatever sentStatus holds.
        return if (recentContact.latestMessage == null) {
            SIMMsgStatus.Success
        } else TypeCovertUtils.toSTLMsgStatus(recentContact.sentStatus)
    }

    override fun getDraft(): String {
        return SessionHelper.getRealDraft(recentContact.draft)
    }

    override fun getDraftTime(): Long {
        return SessionHelper.getRealDraftTime(recentContact.draft)
    }

    override fun getMessageUnReadCount(): Int {
        return recentContact.unreadMessageCount
    }

    override fun isTop(): Boolean {
        return recentContact.isTop
    }

    override fun setTag(tag: Long?) {
        this.tag = tag
    }

    override fun getTag(): Long? {
        return tag
    }

    override fun setExtension(extension: Map<String?, Any?>?) {
        this.extension = extension
    }

    override fun getExtension(): Map<String?, Any?>? {
        return extension
    }

    /**
     * Null when no wrapper was built. Otherwise the JSON is built once and cached inside the
     * wrapper.
     */
    override fun getMsgAttachmentJson(): String? {
        return msgAttachmentWrapper?.toJson()
    }

    override fun getLatestExpansion(): Map<String?, String?>? {
        return recentContact.latestExpansion
    }

    override fun getMentionCount(): Int? {
        return recentContact.unreadMentionedCount
    }

    override fun toString(): String {
        return "RCRecentSession(sessionType=$sessionType, msgType=$msgType, sessionId='$sessionId', portraitUrl=$portraitUrl, senderUserId='$senderUserId', senderUserName=$senderUserName, latestMessageId='$latestMessageId', latestMessageTime=$latestMessageTime, latestMessageContent=$latestMessageContent, latestMessageStatus=$latestMessageStatus, draft=$draft, draftTime=$draftTime, messageUnReadCount=$messageUnReadCount, isTop=$isTop, tag=$tag, extension=$extension, remoteExtension=$remoteExtension)"
    }

    /**
     * Always null here.
     */
    override fun getRemoteExtension(): String? {
        return null
    }
}
