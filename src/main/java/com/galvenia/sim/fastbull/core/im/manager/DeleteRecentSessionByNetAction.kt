/*
 * Asks the repository to delete a recent session remotely and repeats the deletion locally only
 * when that succeeds.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.fastbull.core.im.repository.SessionRepository

internal class DeleteRecentSessionByNetAction(
    private val sessionId: String,
    private val sessionType: SIMSessionType,
) {
    suspend fun invokeSuspend() {
        val result = SessionRepository.deleteRecentSession(sessionId, sessionType)
        // A null or unsuccessful result leaves the local recent session in place.
        if (result != null && result.isSuccess) {
            SessionManager.deleteRecentSession(sessionId, sessionType)
        }
    }
}
