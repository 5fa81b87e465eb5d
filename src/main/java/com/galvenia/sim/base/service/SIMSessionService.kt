/*
 * Declares the recent-session contract: unread counts, sticky-top sessions, drafts, and lookups
 * keyed by a session id paired with a SIMSessionType. Results come back through SIMCallBack,
 * except querySessionBlock, which suspends and returns a nullable session directly. Argument order
 * varies between methods, with type before sessionId in some of them, so named arguments help
 * avoid swapping them.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMSessionDraft
import com.galvenia.sim.base.bean.SIMStickTopSessionInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType

interface SIMSessionService {

    fun clearRecentSessions(result:SIMCallBack<Unit>)

    /**
     * This overload narrows the total to the given session types and a containBlocked flag, while
     * the one below takes no filters.
     */
    fun getTotalUnReadCount(conversationTypes: Array<SIMSessionType>, containBlocked: Boolean, result: SIMCallBack<Int>)
    fun getUnReadCount(stlSessionType: SIMSessionType, sessionId: String,result: SIMCallBack<Int>)

    fun getTotalUnReadCount(result:SIMCallBack<Int>)

    fun clearUnReadCount(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<Unit>? = null)

    fun addStickTopSession(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<Boolean>? = null)

    /**
     * isNotify comes after result and defaults to false.
     */
    fun updateSession(session: SIMRecentSession, result: SIMCallBack<Boolean>, isNotify: Boolean = false)

    fun deleteRecentContact(session: SIMRecentSession)

    /**
     * This overload identifies the session by id and type instead of by a SIMRecentSession object.
     */
    fun deleteRecentContact(sessionId: String, sessionType: SIMSessionType)

    fun queryRecentSessions(result: SIMCallBack<List<SIMRecentSession>>, limit: Int? = null)

    fun queryRecentSession(sessionId: String, sessionType: SIMSessionType, result: SIMCallBack<SIMRecentSession?>)

    /**
     * Returns null when no matching session is found by the implementation.
     */
    suspend fun querySessionBlock(sessionId: String, sessionType: SIMSessionType): SIMRecentSession?

    fun removeStickTopSession(sessionId: String, stlSessionType: SIMSessionType,needRecentContactChange :Boolean = true, result: SIMCallBack<Boolean>? = null)

    /**
     * A call that passes sessionId, type and a positional result can bind only here, because the
     * other overload expects a Boolean third argument.
     */
    fun removeStickTopSession(sessionId: String,stlSessionType: SIMSessionType, result: SIMCallBack<Boolean>? = null)

    fun queryStickTopSession(result: SIMCallBack<List<SIMStickTopSessionInfo>>)

    // 保存草稿
    fun saveTextMessageDraft(stlSessionType: SIMSessionType, sessionId: String, draftContent: String, result: SIMCallBack<Boolean>)

    /**
     * Pairs with the save and get draft methods, all of which take the type before sessionId.
     */
    fun deleteTextMessageDraft(stlSessionType: SIMSessionType, sessionId: String, result: SIMCallBack<Boolean>)

    // 获取草稿
    fun getTextMessageDraft(stlSessionType: SIMSessionType, sessionId: String, result: SIMCallBack<SIMSessionDraft>)


    /**
     * 获取会话第一条未读消息
     *
     * @param sessionId 会话id
     * @param stlSessionType 会话类型
     */
    fun getSessionFirstUnreadMsg(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<SIMMessage?>? = null)
}
