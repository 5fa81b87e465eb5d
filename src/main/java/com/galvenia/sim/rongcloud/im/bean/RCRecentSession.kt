/*
 * Presents a RongCloud Conversation as a recent session. Most properties read the wrapped
 * conversation on every access, while the message type and the attachment wrapper are computed
 * once, when the object is built. The secondary constructor fills a blank Conversation so that a
 * session that doesn't exist yet can be shown with an empty text message, sent status and the
 * current time. The tag and extension properties are local mutable fields that the conversation
 * doesn't back.
 */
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
            // A non-null latest message sends latestMessageStatus through the sentStatus mapping
            // instead of its null branch.
            latestMessage = TextMessage.obtain("")
            conversationType = TypeCovertUtils.toConversationType(sessionType)
            senderUserId = ""
            // Shows up as the string "-1" in latestMessageId.
            latestMessageId = -1
            sentTime = BLTimeUtils.getNowMills()
            draft = ""
            sentStatus = Message.SentStatus.SENT
        }
    )

    override var extension: Map<String, Any>? = null
    override var tag: Long? = null

    /**
     * Evaluated once, so later changes to the conversation's latest message don't change msgType.
     */
    private val msgTypeDelegate = lazy { TypeCovertUtils.toMsgType(recentContact.latestMessage) }

    /**
     * This initializer runs during construction and reads msgType, so msgTypeDelegate must be
     * declared above it or it is still null here.
     */
    private var msgAttachmentWrapper: RCMsgAttachmentWrapper? =
        DataUtils.buildMsgAttachmentJson(msgType, recentContact.latestMessage, sessionType)

    /**
     * Has no backing field, so the initializer above can read it even though it is declared later.
     */
    override val sessionType: SIMSessionType
        get() = TypeCovertUtils.toSTLSessionType(recentContact.conversationType)

    override val msgType: SIMMsgType
        get() = msgTypeDelegate.value

    override val sessionId: String
        get() = recentContact.targetId

    override val portraitUrl: String?
        get() = recentContact.portraitUrl

    override val senderUserId: String
        get() = recentContact.senderUserId

    /**
     * Falls back to the user info carried by the latest message when the conversation has no
     * sender name.
     */
    override val senderUserName: String?
        get() = recentContact.senderUserName ?: recentContact.latestMessage?.userInfo?.name

    override val latestMessageId: String
        get() = recentContact.latestMessageId.toString()

    override val latestMessageTime: Long
        get() = recentContact.sentTime

    override val latestMessageContent: String?
        get() = DataUtils.getText(recentContact.latestMessage)

    /**
     * A conversation with no latest message always reports Success, whatever its sentStatus.
     */
    override val latestMessageStatus: SIMMsgStatus
        get() = if (recentContact.latestMessage == null) {
            SIMMsgStatus.Success
        } else TypeCovertUtils.toSTLMsgStatus(recentContact.sentStatus)

    /**
     * The draft and draftTime properties are both derived from the same raw draft string.
     */
    override val draft: String?
        get() = SessionHelper.getRealDraft(recentContact.draft)

    override val draftTime: Long
        get() = SessionHelper.getRealDraftTime(recentContact.draft)

    override val messageUnReadCount: Int
        get() = recentContact.unreadMessageCount

    override val isTop: Boolean
        get() = recentContact.isTop

    /**
     * Null when DataUtils built no wrapper; otherwise the wrapper caches the JSON after the first
     * read.
     */
    override val msgAttachmentJson: String?
        get() = msgAttachmentWrapper?.toJson()

    override val latestExpansion: Map<String, String>?
        get() = recentContact.latestExpansion

    override val mentionCount: Int?
        get() = recentContact.unreadMentionedCount

    override fun toString(): String {
        return "RCRecentSession(sessionType=$sessionType, msgType=$msgType, sessionId='$sessionId', portraitUrl=$portraitUrl, senderUserId='$senderUserId', senderUserName=$senderUserName, latestMessageId='$latestMessageId', latestMessageTime=$latestMessageTime, latestMessageContent=$latestMessageContent, latestMessageStatus=$latestMessageStatus, draft=$draft, draftTime=$draftTime, messageUnReadCount=$messageUnReadCount, isTop=$isTop, tag=$tag, extension=$extension, remoteExtension=$remoteExtension)"
    }

    override val remoteExtension: String?
        get() = null
}
