package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMStickTopSessionInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.service.SIMSessionService
import com.galvenia.sim.sdk.SIMClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Recent-session operations for the chat screens, wrapping [SIMSessionService]. Lookups that fail
 * give null or 0 instead of throwing.
 */
object SIMSessionHelper {

    private val sessionService: SIMSessionService
        get() = SIMClient.getService(SIMSessionService::class.java)

    /**
     * 会话是否需要消息通知：单聊看好友设置，群聊与超级群看群通知类型
     */
    suspend fun isNeedMessageNotify(sessionId: String, sessionType: SIMSessionType): Boolean =
        when (sessionType) {
            SIMSessionType.P2P -> SIMUserInfoHelper.isNeedMessageNotify(sessionId)
            SIMSessionType.Team, SIMSessionType.SuperTeam ->
                SIMTeamHelper.getTeamMessageNotifyType(sessionId, sessionType) == SIMTeamMessageNotifyType.All
            else -> true
        }

    /**
     * 设置会话消息通知开关
     */
    fun setSessionNotify(sessionId: String, sessionType: SIMSessionType, isNotify: Boolean, callback: SIMCallBack<Unit>) {
        when (sessionType) {
            SIMSessionType.P2P -> SIMUserInfoHelper.setSessionNotify(sessionId, isNotify, callback)
            else -> SIMTeamHelper.updateTeamMessageNotify(
                sessionId,
                sessionType,
                if (isNotify) SIMTeamMessageNotifyType.All else SIMTeamMessageNotifyType.Mute,
                callback
            )
        }
    }

    /**
     * 会话列表中最后一条消息的展示文字
     */
    suspend fun getRecentContactDisplayContent(session: SIMRecentSession): String =
        SIMMsgDisplayHelper.getDisplayContent(
            sessionId = session.sessionId,
            sessionType = session.sessionType,
            senderAccount = session.senderUserId,
            senderUserName = session.senderUserName,
            content = session.latestMessageContent,
            msgType = session.msgType,
            attachment = session.msgAttachment,
            latestExpansion = session.latestExpansion
        )

    suspend fun getRecentContactDisplayContent(
        sessionId: String,
        sessionType: SIMSessionType,
        senderAccount: String?,
        senderUserName: String?,
        msgType: SIMMsgType,
        content: String?,
        attachment: SIMMsgAttachment?,
    ): String = SIMMsgDisplayHelper.getDisplayContent(
        sessionId = sessionId,
        sessionType = sessionType,
        senderAccount = senderAccount,
        senderUserName = senderUserName,
        content = content,
        msgType = msgType,
        attachment = attachment,
        latestExpansion = null
    )

    /**
     * 查询会话的置顶信息，未置顶时为 null
     */
    suspend fun queryStickTopSession(sessionId: String): SIMStickTopSessionInfo? = suspendCoroutine {
        sessionService.queryStickTopSession(object : SIMCallBack<List<SIMStickTopSessionInfo>> {
            override fun onSuccess(data: List<SIMStickTopSessionInfo>) {
                it.resume(data.firstOrNull { info -> info.sessionId == sessionId })
            }

            override fun onFail(code: Int, msg: String?) {
                it.resume(null)
            }
        })
    }

    suspend fun queryRecentSession(sessionId: String, sessionType: SIMSessionType): SIMRecentSession? =
        sessionService.querySessionBlock(sessionId, sessionType)

    fun deleteSession(sessionId: String, sessionType: SIMSessionType) {
        sessionService.deleteRecentContact(sessionId, sessionType)
    }

    /**
     * 置顶/取消置顶会话
     */
    fun changeSessionTopState(sessionId: String, sessionType: SIMSessionType, isTop: Boolean, callback: SIMCallBack<Unit>?) {
        val result = object : SIMCallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                callback?.onSuccess(Unit)
            }

            override fun onFail(code: Int, msg: String?) {
                callback?.onFail(code, msg)
            }
        }
        if (isTop) {
            sessionService.addStickTopSession(sessionId, sessionType, result)
        } else {
            sessionService.removeStickTopSession(sessionId, sessionType, result)
        }
    }

    /**
     * 会话未读数，失败时为 0
     */
    suspend fun getUnreadCount(sessionType: SIMSessionType, sessionId: String): Int = suspendCoroutine {
        sessionService.getUnReadCount(sessionType, sessionId, object : SIMCallBack<Int> {
            override fun onSuccess(data: Int) {
                it.resume(data)
            }

            override fun onFail(code: Int, msg: String?) {
                it.resume(0)
            }
        })
    }

    /**
     * 会话第一条未读消息，没有或失败时为 null
     */
    suspend fun getSessionFirstUnreadMsg(sessionType: SIMSessionType, sessionId: String): SIMMessage? = suspendCoroutine {
        sessionService.getSessionFirstUnreadMsg(sessionId, sessionType, object : SIMCallBack<SIMMessage?> {
            override fun onSuccess(data: SIMMessage?) {
                it.resume(data)
            }

            override fun onFail(code: Int, msg: String?) {
                it.resume(null)
            }
        })
    }
}
