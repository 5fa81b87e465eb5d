/*
 * Deletes the given messages and their local info on the IO dispatcher, then reports true through
 * the optional callback.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteMessagesWork(
    private val callback: SIMCallBack<Boolean>?,
    private val sessionId: String,
    private val sessionType: SIMSessionType,
    private val messageIds: List<Long>,
) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            SessionManager.deleteMessagesAndLocalInfoByMessageId(sessionId, sessionType, messageIds)
        }
        // Runs after withContext returns, back on the caller's dispatcher; if the deletion throws,
        // this line is skipped and no callback fires.
        callback?.onSuccess(true)
    }

}
