/*
 * Implements the session service, either by running work on the IO dispatcher in
 * userLifecycleScope and posting the result on the Main dispatcher, or by delegating to
 * SessionManager and SessionRepository. Sticky-top changes and updateSession reread the session
 * row through refreshSession, which passes it to SessionManager.notifySession so session listeners
 * see the change. Unread totals are sums of messageUnReadCount over the sessions SessionRepository
 * returns.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMSessionDraft
import com.galvenia.sim.base.bean.SIMStickTopSessionInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.service.SIMSessionService
import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.manager.SessionManager
import com.galvenia.sim.fastbull.core.im.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 最近会话服务: 会话列表、未读数、置顶、草稿 (本地库 + /api/base/session 接口), 结果在主线程回调
 */
class FIMSessionService : SIMSessionService {

    /**
     * This deletes every session row. Success is reported even when no user database is open,
     * because the null-safe call simply skips the delete.
     */
    override fun clearRecentSessions(result: SIMCallBack<Unit>) {
        userLifecycleScope.launch(Dispatchers.IO) {
            FIMDatabaseManager.userDatabase?.sessionDao()?.deleteALL()
            withContext(Dispatchers.Main) {
                result.onSuccess(Unit)
            }
        }
    }

    override fun getTotalUnReadCount(
        conversationTypes: Array<SIMSessionType>,
        containBlocked: Boolean,
        result: SIMCallBack<Int>
    ) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // Sessions are fetched for the given types and filtered again by their mapped
            // sessionType before summing. For example, two matching sessions with 2 and 3 unread
            // give 5. An empty type array matches nothing in the filter, so the total is 0.
            val count = SessionRepository.querySessionsBlock(sessionTypeList = conversationTypes.toList())
                .map { FIMRecentSession(it) }
                .filter { conversationTypes.contains(it.sessionType) }
                .sumOf { it.messageUnReadCount }
            withContext(Dispatchers.Main) {
                result.onSuccess(count)
            }
        }
    }

    override fun getUnReadCount(stlSessionType: SIMSessionType, sessionId: String, result: SIMCallBack<Int>) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // The count is read by sessionId alone, and a missing row or an unopened database
            // gives 0.
            val count = FIMDatabaseManager.userDatabase?.sessionDao()?.queryUnreadCount(sessionId) ?: 0
            withContext(Dispatchers.Main) {
                result.onSuccess(count)
            }
        }
    }

    override fun getTotalUnReadCount(result: SIMCallBack<Int>) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // Sums unread counts over every session the repository returns, with no type filter.
            val count = SessionRepository.querySessionsBlock()
                .map { FIMRecentSession(it) }
                .sumOf { it.messageUnReadCount }
            withContext(Dispatchers.Main) {
                result.onSuccess(count)
            }
        }
    }

    override fun clearUnReadCount(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<Unit>?) {
        SessionManager.clearUnreadCount(sessionId, stlSessionType, result)
    }

    override fun addStickTopSession(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<Boolean>?) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // refreshSession runs whatever the server result, so listeners are notified from the
            // local row even when the request failed. A null result or null code is reported as
            // code -1.
            val res = SessionRepository.addStickTopSession(sessionId, stlSessionType)
            refreshSession(sessionId, stlSessionType)
            withContext(Dispatchers.Main) {
                if (res?.isSuccess == true) result?.onSuccess(true) else result?.onFail(res?.code ?: -1, res?.message)
            }
        }
    }

    /**
     * 从本地库重新读取会话并通知会话变化, 找不到会话时回调 false
     */
    override fun updateSession(session: SIMRecentSession, result: SIMCallBack<Boolean>, isNotify: Boolean) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // With isNotify the session is reread and announced; otherwise the row is only checked
            // for existence. Either way, found is true only when the full session row exists.
            val found = if (isNotify) {
                refreshSession(session.sessionId, session.sessionType)
            } else {
                FIMDatabaseManager.userDatabase?.sessionDao()
                    ?.queryFullSession(session.sessionType.value, session.sessionId) != null
            }
            withContext(Dispatchers.Main) {
                result.onSuccess(found)
            }
        }
    }

    override fun deleteRecentContact(session: SIMRecentSession) {
        // Both overloads delegate to SessionManager.deleteRecentSessionByNet and give the caller
        // no callback.
        SessionManager.deleteRecentSessionByNet(session.sessionId, session.sessionType)
    }

    override fun deleteRecentContact(sessionId: String, sessionType: SIMSessionType) {
        SessionManager.deleteRecentSessionByNet(sessionId, sessionType)
    }

    override fun queryRecentSessions(result: SIMCallBack<List<SIMRecentSession>>, limit: Int?) {
        userLifecycleScope.launch(Dispatchers.IO) {
            val list = SessionRepository.querySessionsBlock(limit).map { FIMRecentSession(it) }
            withContext(Dispatchers.Main) {
                result.onSuccess(list)
            }
        }
    }

    override fun queryRecentSession(sessionId: String, sessionType: SIMSessionType, result: SIMCallBack<SIMRecentSession?>) {
        userLifecycleScope.launch(Dispatchers.IO) {
            val session = SessionRepository.querySessionBlock(sessionId, sessionType)
            withContext(Dispatchers.Main) {
                result.onSuccess(session)
            }
        }
    }

    /**
     * This variant is for callers already inside a coroutine. It switches no dispatcher, so the
     * repository call runs in the caller's context.
     */
    override suspend fun querySessionBlock(sessionId: String, sessionType: SIMSessionType): SIMRecentSession? {
        return SessionRepository.querySessionBlock(sessionId, sessionType)
    }

    override fun removeStickTopSession(
        sessionId: String,
        stlSessionType: SIMSessionType,
        needRecentContactChange: Boolean,
        result: SIMCallBack<Boolean>?
    ) {
        userLifecycleScope.launch(Dispatchers.IO) {
            val res = SessionRepository.removeStickTopSession(sessionId, stlSessionType)
            // When needRecentContactChange is false, the server change still happens but no
            // session notification is sent.
            if (needRecentContactChange) {
                refreshSession(sessionId, stlSessionType)
            }
            withContext(Dispatchers.Main) {
                if (res?.isSuccess == true) result?.onSuccess(true) else result?.onFail(res?.code ?: -1, res?.message)
            }
        }
    }

    override fun removeStickTopSession(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<Boolean>?) {
        // The overload without the flag always notifies session listeners after the removal.
        removeStickTopSession(sessionId, stlSessionType, true, result)
    }

    override fun queryStickTopSession(result: SIMCallBack<List<SIMStickTopSessionInfo>>) {
        SessionManager.queryStickTopSession(result)
    }

    override fun saveTextMessageDraft(
        stlSessionType: SIMSessionType,
        sessionId: String,
        draftContent: String,
        result: SIMCallBack<Boolean>
    ) {
        // Launched with no dispatcher, so the callback runs on whatever dispatcher
        // userLifecycleScope uses, with no switch to Main. Success is reported once updateDraft
        // returns.
        userLifecycleScope.launch {
            SessionManager.updateDraft(stlSessionType, sessionId, draftContent)
            result.onSuccess(true)
        }
    }

    override fun deleteTextMessageDraft(stlSessionType: SIMSessionType, sessionId: String, result: SIMCallBack<Boolean>) {
        // Deleting a draft means saving an empty string.
        saveTextMessageDraft(stlSessionType, sessionId, "", result)
    }

    override fun getTextMessageDraft(stlSessionType: SIMSessionType, sessionId: String, result: SIMCallBack<SIMSessionDraft>) {
        SessionRepository.getDraft(stlSessionType, sessionId, result)
    }

    override fun getSessionFirstUnreadMsg(sessionId: String, stlSessionType: SIMSessionType, result: SIMCallBack<SIMMessage?>?) {
        // The caller's nullable callback is wrapped in a non-null one for SessionManager. With a
        // null result the outcome is simply dropped.
        SessionManager.getSessionFirstUnreadMsg(sessionId, stlSessionType, object : SIMCallBack<SIMMessage> {
            override fun onSuccess(data: SIMMessage) {
                result?.onSuccess(data)
            }

            override fun onFail(code: Int, msg: String?) {
                result?.onFail(code, msg)
            }
        })
    }

    /**
     * 重新读取会话并通知会话监听, 返回会话是否存在 (在 IO 线程调用)
     */
    private fun refreshSession(sessionId: String, sessionType: SIMSessionType): Boolean {
        // Returns false, without notifying, when no database is open or the row is missing.
        val fullSession = FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSession(sessionType.value, sessionId) ?: return false
        SessionManager.notifySession(listOf(fullSession))
        return true
    }
}
