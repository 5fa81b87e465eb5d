/*
 * Loads conversation pages from ChannelClient on an IO coroutine tied to the user's lifecycle
 * scope. Non-ultra-group types are paged by sentTime first; ultra groups then come from a single
 * request on the "RCDefault" channel. The merged list is sorted by sentTime. Each entry is wrapped
 * as an RCRecentSession, enriched with tag and extensions stored in the local user database, and
 * delivered through the SIMCallBack. The private suspend helper bridges the SDK callback into a
 * coroutine and maps errors to null.
 */
package com.galvenia.sim.rongcloud.im.utils

import com.alibaba.fastjson.JSONObject
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.rongcloud.im.bean.RCRecentSession
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SessionUtils {
    companion object {
        /**
         * 获取会话列表
         *
         * @param timeStamp 时间戳
         * @param count 请求数量，单次请求最多10条，超过时分页循环请求
         */
        fun getConversationListByPage(
            timeStamp: Long,
            count: Int,
            conversationTypes: Array<Conversation.ConversationType>,
            result: SIMCallBack<List<SIMRecentSession>>
        ) {
            // Each request asks for at most 10. For count 25, every page asks for 10, and paging
            // repeats while a page comes back full, ending only on a short, empty or failed page.
            // For count 5 there is one request.
            val maxRequestCount = if (count > 10) 10 else count
            //两批请求，先请求非超级群会话，再请求超级群会话
            getUserLifecycleScope().launch(Dispatchers.IO) {
                val allConversationList = mutableListOf<Conversation>()
                var startTime = timeStamp
                val cts = conversationTypes.asList()
                val serverSession = cts.filter { it != Conversation.ConversationType.ULTRA_GROUP }
                // A null (failed) or empty page leaves startTime unchanged and counts as size 0,
                // so the loop stops. With count 0, maxRequestCount is 0, and the second condition
                // still stops it.
                if (serverSession.isNotEmpty()) do {
                    val serverSessionList =
                        getConversationList(count, startTime, serverSession.toTypedArray())
                    if (serverSessionList != null && serverSessionList.isNotEmpty()) {
                        allConversationList.addAll(serverSessionList)
                        // The next request starts from this page's last sentTime, so paging
                        // continues where the page ended.
                        startTime = serverSessionList.last().sentTime
                    }
                } while (serverSessionList?.size ?: 0 == maxRequestCount && count > maxRequestCount)

                //查询超级群会话
                if (cts.contains(Conversation.ConversationType.ULTRA_GROUP)) {
                    // Ultra groups start from the original timeStamp and get no further pages,
                    // even when count exceeds 10.
                    val rcuSessionList =
                        getConversationList(
                            count,
                            timeStamp,
                            arrayOf(Conversation.ConversationType.ULTRA_GROUP),
                            "RCDefault"
                        )
                    if (rcuSessionList != null && rcuSessionList.isNotEmpty()) {
                        allConversationList.addAll(rcuSessionList)
                    }
                }
                // Sorting is ascending by sentTime, so ultra-group entries interleave with the
                // others. If every request fails, the callback still reports success with an empty
                // list.
                val sameList = allConversationList.sortedBy { it.sentTime }
                result.onSuccess(sameList.map { getRCRecentSession(it) })
            }
        }

        /**
         * Matches the local row by session type and id. When there is no user database or no row,
         * the SDK-derived values are kept unchanged.
         */
        fun getRCRecentSession(conversation: Conversation): RCRecentSession {
            val sessionSDK = RCRecentSession(conversation)
            val sessionDao = RCDatabase.userDatabase?.sessionDao()
            //从本地查询会话tag和extensions
            val sessionInsert =
                sessionDao?.getSession(sessionSDK.sessionType, sessionSDK.sessionId)
            if (sessionInsert != null) {
                sessionSDK.tag = sessionInsert.tag
                sessionInsert.extensions?.run {
                    sessionSDK.extension = JSONObject.parseObject(this)
                }
            }
            return sessionSDK
        }

        /**
         * Success resumes with the SDK's list, which may be null. An error code also resumes with
         * null, so callers treat a null result as a failed page.
         */
        private suspend fun getConversationList(
            count: Int,
            timeStamp: Long,
            conversationTypes: Array<Conversation.ConversationType>,
            channelId: String? = null
        ): List<Conversation>? {
            return suspendCancellableCoroutine {
                //单次请求最多10条
                val i = if (count > 10) 10 else count
                ChannelClient.getInstance().getConversationListByPage(object :
                    IRongCoreCallback.ResultCallback<List<Conversation>>() {
                    override fun onSuccess(conversations: List<Conversation>?) {
                        it.resume(conversations)
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                        it.resume(null)
                    }
                }, timeStamp, i, channelId, *conversationTypes)
            }
        }
    }
}
