/*
 * Looks up one RongCloud conversation by id and SIM session type and turns it into a
 * SIMRecentSession through SessionUtils. queryRecentSession reports through a SIMCallBack, and
 * querySessionBlock wraps it so a coroutine gets the session directly.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.rongcloud.im.utils.SessionUtils
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 融云会话查询：单个会话从 RongIMClient 读取，再补上本地保存的 tag 与 extension
 */
class RCSessionService {

    /**
     * 查询单个会话；会话不存在时回调 null，查询失败回调 onFail
     */
    fun queryRecentSession(
        sessionId: String,
        sessionType: SIMSessionType,
        result: SIMCallBack<SIMRecentSession?>
    ) {
        // The type goes through TypeCovertUtils.toConversationType, so an unmapped SIMSessionType
        // is queried as NONE.
        RongIMClient.getInstance().getConversation(
            TypeCovertUtils.toConversationType(sessionType),
            sessionId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(t: Conversation?) {
                    result.onSuccess(t?.let { SessionUtils.getRCRecentSession(it) })
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    // A null error code is reported as -1 with a null message.
                    result.onFail(e?.code ?: -1, e?.message)
                }
            })
    }

    /**
     * 挂起直到查询结束；会话不存在或查询失败时返回 null
     */
    suspend fun querySessionBlock(sessionId: String, type: SIMSessionType): SIMRecentSession? =
        suspendCancellableCoroutine { cont ->
            queryRecentSession(sessionId, type, object : SIMCallBack<SIMRecentSession?> {
                override fun onSuccess(data: SIMRecentSession?) {
                    cont.resume(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    // Failure is folded into null, so a caller of the suspend form sees a missing
                    // conversation and a failed query the same way.
                    cont.resume(null)
                }
            })
        }
}
