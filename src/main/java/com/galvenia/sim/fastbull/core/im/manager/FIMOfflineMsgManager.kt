/*
 * Tracks the open chat session and the time of its newest stored message, so that after a
 * connection drop the missing messages can be requested and merged. enterChatSession and
 * exitChatSession set and clear the shared session state. channelInactive refreshes the cached
 * time in the background. sendSyncOfflineMsg reads the cached or queried time and sends the sync
 * request on the channel. dealOfflineSessionMsg filters the returned batch against stored messages
 * before dispatching it.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.utils.IoCoroutineScope
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt.sendSyncOfflineMsg

import io.netty.channel.ChannelHandlerContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FIMOfflineMsgManager {
    private const val TAG = "FIMOfflineMsgManager"
    /**
     * A session counts as open only when both this and chattingSessionType are non-null.
     */
    var chattingSessionId: String? = null
        private set

    var chattingSessionType: SIMSessionType? = null
        private set

    /**
     * Cached time of the session's newest message. Null means it is not loaded yet or no session
     * is open; getChattingOfflineLastMsgTime then falls back to a query.
     */
    private var chattingOfflineLastMsgTime: Long? = null

    fun isChattingSession(): Boolean {
        return chattingSessionId != null && chattingSessionType != null
    }

    fun enterChatSession(sessionId: String, sessionType: SIMSessionType) {
        SIMLog.i(TAG, "enterChatSession: $sessionId  $sessionType")
        chattingSessionId = sessionId
        chattingSessionType = sessionType
        // The time loads in a fresh scope that cancels itself after one assignment, so this method
        // returns before the query ends; a sync in between sees null and queries on its own.
        IoCoroutineScope().launch {
            chattingOfflineLastMsgTime = getLastMsgTime()
            cancel()
        }
    }

    fun exitChatSession() {
        SIMLog.i(TAG, "exitChatSession: $chattingSessionId  $chattingSessionType")
        chattingSessionId = null
        chattingSessionType = null
        chattingOfflineLastMsgTime = null
    }

    /**
     * Queries one message of any kind with queryMessages. It yields null when no session is open,
     * no database exists or the session is empty.
     */
    private suspend fun getLastMsgTime(): Long? {
        return withContext(Dispatchers.IO) {
            if (isChattingSession()) {
                FIMDatabaseManager.userDatabase?.messageDao()?.queryMessages(
                        sessionId = checkNotNull(chattingSessionId),
                        sessionType = checkNotNull(chattingSessionType).value,
                        count = 1, // 最后一条消息
                )?.firstOrNull()?.time
            } else {
                null
            }
        }
    }

    /**
     * A cold cache is filled with queryNonLocalMessages rather than queryMessages. A cached value
     * is returned without a new query.
     */
    suspend fun getChattingOfflineLastMsgTime(): Long? {
        if (chattingOfflineLastMsgTime == null && isChattingSession()) {
            withContext(Dispatchers.IO) {
                chattingOfflineLastMsgTime = FIMDatabaseManager.userDatabase?.messageDao()?.queryNonLocalMessages(
                        sessionId = checkNotNull(chattingSessionId),
                        sessionType = checkNotNull(chattingSessionType).value,
                        count = 1, // 最后一条消息
                )?.firstOrNull()?.time
            }
        }
        SIMLog.d(TAG, "getChattingOfflineLastMsgTime: ${isChattingSession()} $chattingOfflineLastMsgTime")
        return chattingOfflineLastMsgTime
    }

    /**
     * When the channel drops, the cached time is refreshed, so the next sync asks for messages
     * after the newest one stored at that moment.
     */
    fun channelInactive() {
        if (isChattingSession()) {
            IoCoroutineScope().launch {
                chattingOfflineLastMsgTime = getLastMsgTime()
                cancel()
            }
        }
    }

    suspend fun sendSyncOfflineMsg(ctx: ChannelHandlerContext?) {
        if (!isChattingSession()) {
            return
        }
        // Copied into locals so the request uses the session captured here, even if
        // exitChatSession clears the fields meanwhile.
        val chattingSessionId = checkNotNull(chattingSessionId)
        val chattingSessionType = checkNotNull(chattingSessionType)
        withContext(Dispatchers.IO) {
            // No request is sent when no time is known, such as for an empty session, or when ctx
            // is null.
            getChattingOfflineLastMsgTime()?.let {
                ctx?.sendSyncOfflineMsg(chattingSessionId, chattingSessionType, it) // 把剩余离线消息同步过来
            }
        }
    }

    /**
     * This requires an open session; checkNotNull throws IllegalStateException if none is open.
     */
    suspend fun dealOfflineSessionMsg(messageList: List<IMMessageEntity>?) {
        SIMLog.d(TAG, "dealOfflineSessionMsg: ${messageList?.size}")
        if (!messageList.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                val latestList = FIMDatabaseManager.userDatabase?.messageDao()?.queryNonLocalMessages(
                        sessionId = checkNotNull(chattingSessionId),
                        sessionType = checkNotNull(chattingSessionType).value,
                        count = 20
                )
                val syncMessageList = if (latestList.isNullOrEmpty()) {
                    messageList
                } else {
                    // For example, with a cutoff of 1000, an incoming message at 1200 passes
                    // unless a stored message shares its serverId. A message at 900, or one with a
                    // null time (treated as 0), is dropped.
                    val newTime = (latestList.lastOrNull()?.time ?: 0L)
                    messageList.filter {
                        val isNewTime = (it.time ?: 0L) > newTime // 过滤历史消息
                        if (isNewTime) { // 过滤重复消息
                            for (message in latestList) {
                                if (message.serverId == it.serverId) {
                                    return@filter false
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
                SIMLog.d(TAG, "dealOfflineSessionMsg syncMessageList size: ${syncMessageList.size}")
                // The filtered list is dispatched even when it is empty.
                ReceiveMessageManager.dispatchMessageList(500, syncMessageList)
            }
        }
    }

}
