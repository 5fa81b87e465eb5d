/*
 * FIMRecentSession adapts an IMFullSession (a session entity, an optional last message and
 * optional local info) to the SIMRecentSession interface for session lists. Session fields are
 * read from the session entity on every access. Latest-message fields come from lastMsg, with
 * fixed fallbacks when there is no last message. Draft data and the local extension come from the
 * local info. The attachment is parsed lazily once, and the extension map once at construction.
 */
package com.galvenia.sim.fastbull.core.bean

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentWrapper
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity
import kotlin.math.max

/**
 * 最近会话对象
 * @property fullSession IMFullSession
 * @property tag Long?
 * @property msgAttachment SIMMsgAttachment
 * @property extension Map<String, Any>?
 * @property session SessionEntity
 * @property sessionType SIMSessionType
 * @property msgType SIMMsgType
 * @property sessionId String?
 * @property portraitUrl String?
 * @property senderUserId String
 * @property senderUserName String?
 * @property latestMessageId String
 * @property latestMessageTime Long
 * @property latestMessageContent String?
 * @property latestMessageStatus SIMMsgStatus
 * @property draft String?
 * @property draftTime Long
 * @property messageUnReadCount Int
 * @property isTop Boolean
 */
class FIMRecentSession(private val fullSession: IMFullSession) : SIMRecentSession {

    private val session: SessionEntity
        get() = fullSession.session

    override val sessionType: SIMSessionType
        get() = SIMSessionType.toSessionType(session.sessionType)

    /**
     * With no last message or no type code this falls back to Text.
     */
    override val msgType: SIMMsgType
        get() = fullSession.lastMsg?.msgType?.let { SIMMsgType.toMsgType(it) } ?: SIMMsgType.Text

    override val sessionId: String
        get() = session.sessionId

    override val portraitUrl: String?
        get() = session.portraitUrl


    /**
     * 发送者id
     */
    override val senderUserId: String
        get() = fullSession.lastMsg?.fromAccount ?: ""

    /**
     * 发送者名称
     */
    override val senderUserName: String?
        get() = fullSession.lastMsg?.fromNick

    /**
     * Calling toString on the nullable id yields the text "null" when there is no last message or
     * id, not an empty string.
     */
    override val latestMessageId: String
        get() = fullSession.lastMsg?.messageId.toString()

    /**
     * Takes the later of the two times, for example session 1000 and last message 1200 gives 1200;
     * with both missing it is 0.
     */
    override val latestMessageTime: Long
        get() = max(
            fullSession.session.lastMessageTime ?: 0L,
            fullSession.lastMsg?.time ?: 0L
        )

    override val latestMessageContent: String?
        get() = fullSession.lastMsg?.content

    /**
     * Defaults to Success when there is no last message or status.
     */
    override val latestMessageStatus: SIMMsgStatus
        get() = fullSession.lastMsg?.msgStatus?.let { SIMMsgStatus.toMsgStatus(it) } ?: SIMMsgStatus.Success

    override val draft: String?
        get() = fullSession.sessionLocalInfo?.draft

    /**
     * 0 when there is no local info or no draft time.
     */
    override val draftTime: Long
        get() = fullSession.sessionLocalInfo?.draftTime ?: 0

    override val messageUnReadCount: Int
        get() = session.messageUnReadCount

    override val isTop: Boolean
        get() = session.isTop


    /**
     * topTime and blockTime are extra to the interface and pass through the raw nullable entity
     * values.
     */
    val topTime: Long?
        get() = session.makeTopTime

    val blockTime: Long?
        get() = session.blockTime


    /**
     * Computed on first read and then kept, so later changes to the last message's attachment are
     * not reflected; unlike FIMMessage, no local file path is passed.
     */
    override val msgAttachment: SIMMsgAttachment? by lazy {
        val wrapper = SIMMsgAttachmentWrapper(msgType.value, fullSession.lastMsg?.msgAttachment)
        SIMMsgAttachmentManager.INSTANCE.parseAttachment(STLGsonAdapter.buildGson().toJson(wrapper))
    }

    /**
     * 可为所欲为
     */
    override var tag: Long? = null

    /**
     * 拓展属性
     */
    override var extension: Map<String, Any>? =
        fullSession.sessionLocalInfo?.extension?.let {
            // Decoded once during construction from the local-info JSON; assigning a new map
            // changes only this object, not the stored local info.
            STLGsonAdapter.buildGson()
                .fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type)
        }

    override val remoteExtension: String?
        get() = session.remoteExtension

    override val latestExpansion: Map<String, String>?
        get() = try {
            // Parsed on every read; a missing expansion gives null, and malformed JSON prints the
            // stack trace and also gives null.
            fullSession.lastMsg?.expansion?.let {
                STLGsonAdapter.buildGson()
                    .fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Passed straight through from the session entity, so it may be null.
     */
    override val mentionCount: Int?
        get() = session.mentionCount
}
