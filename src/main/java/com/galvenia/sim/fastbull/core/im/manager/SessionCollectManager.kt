/*
 * Stores sessions delivered by sync in the user database and keeps each session id in a concurrent
 * map until onSyncMsgEnd removes it, rereads the full session and hands it to
 * SessionManager.notifySession. A sync end with no earlier onCollectSession, or one after
 * onManualDeleteSession removed the id, notifies nothing.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * 会话收集: socket 同步下发的会话 (cmd 300) 先入库并记为待同步; 会话离线消息同步结束 (cmd 504) 后
 * 通知会话变化. 用户手动删除的会话不再通知.
 */
object SessionCollectManager {

    private const val TAG = "SessionCollectManager"

    /** 待同步消息的会话: sessionId -> 收集时的 clientId */
    private val pendingSessions = ConcurrentHashMap<String, String>()

    /**
     * 收集同步下发的会话 (在 IO 线程调用)
     */
    fun onCollectSession(sessions: List<SessionEntity>, clientId: String?) {
        if (sessions.isEmpty()) return
        SIMLog.d(TAG, "onCollectSession clientId=$clientId size=${sessions.size}")
        FIMDatabaseManager.userDatabase?.sessionDao()?.insert(sessions)
        sessions.forEach {
            // A null clientId is stored as an empty string because ConcurrentHashMap rejects null
            // values, and collecting the same session again overwrites its stored clientId.
            pendingSessions[it.sessionId] = clientId ?: ""
        }
    }

    /**
     * 会话的离线消息同步结束, 通知该会话变化
     */
    fun onSyncMsgEnd(sessionId: String, sessionType: Int) {
        if (pendingSessions.remove(sessionId) == null) return
        val fullSession = FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSession(sessionType, sessionId) ?: return
        SessionManager.notifySession(listOf(fullSession))
    }

    /**
     * 用户手动删除会话后不再等待其同步
     */
    fun onManualDeleteSession(sessionId: String) {
        pendingSessions.remove(sessionId)
    }
}
