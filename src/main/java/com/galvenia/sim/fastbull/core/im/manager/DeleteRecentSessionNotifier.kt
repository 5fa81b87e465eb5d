/*
 * Tells every registered delete-recent-session observer that this session was removed.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.bean.IMFullSession

internal class DeleteRecentSessionNotifier(private val localSession: IMFullSession) {
    suspend fun invokeSuspend() {
        SessionManager.deleteRecentSessionObserverSet.forEach {
            // Each observer gets its own one-element list wrapping the session.
            it.onEvent(listOf(FIMRecentSession(localSession)))
        }
    }
}
