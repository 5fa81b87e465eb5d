/*
 * Pushes changed recent-session entries to registered observers and stores draft text as JSON.
 * Once the first observer registers, every received message starts a session lookup on an IO
 * coroutine, and recentSessionChange does the same lookup through a callback. Both paths end in
 * sendRecentSessionChangeEvent, which moves to the main thread and gives each observer a
 * one-element list. For team sessions, the list is sent only after a team query succeeds. The
 * message hook is added when the observer set goes from empty to non-empty and removed when the
 * set empties again.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.serviceimp.RCSessionService
import com.galvenia.sim.rongcloud.repository.RCTeamRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "SessionHelper"

object SessionHelper {

    val recentSessionObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMRecentSession>>>()

    /**
     * Returns false at once, without waiting for the launched lookup.
     */
    val receivedMessageObserver: (message: SIMMessage) -> Boolean = {
        userLifecycleScope.launch(Dispatchers.IO) {
            val session: SIMRecentSession? = RCSessionService().querySessionBlock(
                sessionId = it.sessionId,
                type = it.sessionType
            )
            // If no session is found for the message, no event is sent.
            session?.run {
                sendRecentSessionChangeEvent(this)
            }
        }
        false
    }

    // One suspend form of receivedMessageObserver, so unregistering matches the registered one.
    private val receivedMessageSuspendObserver: suspend (message: SIMMessage) -> Boolean = { receivedMessageObserver(it) }

    fun recentSessionChange(sessionType: SIMSessionType, sessionId: String) {
        RCSessionService().queryRecentSession(sessionId, sessionType, object : SIMCallBack<SIMRecentSession?>{
            override fun onSuccess(data: SIMRecentSession?) {
                data?.let {
                    sendRecentSessionChangeEvent(it)
                }
            }
            // Failures are dropped silently, so observers receive nothing for that session.
            override fun onFail(code: Int, msg: String?) {
            }
        })
    }

    private fun sendRecentSessionChangeEvent(it: SIMRecentSession) {
        SIMLog.d(TAG, "sendRecentSessionChangeEvent: $it")
        ThreadExecutors.INSTANCE.mainThread().execute {
            //只能通过实时的方式拉取群信息来动态更新
            if (it.sessionType == SIMSessionType.Team) {
                // The team query must report SUCCESS before observers are notified; any other
                // status is only logged. The lambda passed in is true only for a non-null entity
                // that is not isMyTeam.
                RCTeamRepository.queryTeam(it.sessionId) { entity ->
                        entity != null && !entity.isMyTeam
                    }
                .observeOnce { resource: STLResource<*> ->
                    if (resource.status == SIMStatus.SUCCESS) {
                        recentSessionObserverSet.forEach { observer ->
                            observer.onEvent(listOf(it))
                        }
                    } else {
                        SIMLog.e(TAG, "sendRecentSessionChangeEvent error: ${resource.status} ${resource.subCode} ${resource.message} $it")
                    }
                }
            } else {
                recentSessionObserverSet.forEach { observer ->
                    observer.onEvent(listOf(it))
                }
            }
        }
    }

    /**
     * For example, "hi" becomes {"draftTime":<current millis>,"draftContent":"hi"}, which
     * getRealDraft and getRealDraftTime read back.
     */
    fun getDraft(draft: String): String {
        return BLJsonUtils.toJson(
            mapOf(
                "draftTime" to System.currentTimeMillis(),
                "draftContent" to draft,
            )
        )
    }

    fun getRealDraft(draft: String): String? {
        return try {
            // Empty input or malformed JSON gives null, while JSON without draftContent gives ""
            // through optString.
            if (BLStringUtils.isEmpty(draft)) null else JSONObject(draft).optString("draftContent")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getRealDraftTime(draft: String): Long {
        return try {
            // getLong throws when draftTime is missing or not numeric, so such drafts fall back to
            // 0, the same as empty input.
            if (BLStringUtils.isEmpty(draft)) 0 else JSONObject(draft).getLong("draftTime")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun observeRecentSession(
        observer: SIMObserver<List<SIMRecentSession>>,
        register: Boolean
    ) {
        if (register) {
            // The emptiness check comes before add, so only the first observer hooks message
            // receipt; adding a duplicate observer changes nothing.
            if (recentSessionObserverSet.isEmpty()) {
                ReceiveMessageHelper.registerObserveReceiveMessage(51, true, receivedMessageSuspendObserver)
            }
            recentSessionObserverSet.add(observer)
        } else {
            recentSessionObserverSet.remove(observer)
            // The observer is removed before the emptiness check, so the last removal unhooks;
            // removing from an already empty set calls unregister again.
            if (recentSessionObserverSet.isEmpty()) {
                ReceiveMessageHelper.unregisterObserveReceiveMessage(receivedMessageSuspendObserver)
            }
        }
    }

}
