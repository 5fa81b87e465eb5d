/*
 * Deletes one recent session locally, converting its stored type to a session type, then cancels
 * the coroutine scope it ran in.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class DeleteRecentSessionAction(
    private val session: SimpleSessionBean,
) {
    suspend fun CoroutineScope.invokeSuspend() {
        val sessionId = session.sessionId
        val sessionType = SIMSessionType.toSessionType(session.sessionType)
        SessionManager.deleteRecentSession(sessionId, sessionType)
        // Cancelling the receiver scope stops any sibling or later work launched in that scope.
        this@invokeSuspend.cancel()
    }
}
