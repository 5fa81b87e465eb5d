package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.IMFullSession
import kotlinx.coroutines.flow.FlowCollector

// Sessions whose team needs an update are dispatched as team update events instead of being emitted.
public class RecentSessionChangeFilteredCollector<T>(
   	 private val thisUnsafeFlow: FlowCollector<T>,
	  private val needUpdateTeamSessionIds: List<String>,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: any value that is not an IMFullSession throws ClassCastException.
        val session = value as IMFullSession
    	val hit = needUpdateTeamSessionIds.find { it == session.session.sessionId }
    	hit?.let {
    		// A matching session goes to notifyDirectTask inside the team update callback and is
    		// never emitted downstream.
    		EventChangeMsgManager.dispatchTeamUpdateEvent(it) { SessionManager.NotifyDirectTask(session).invoke() }
    	} 
    	if (hit == null) {
    		thisUnsafeFlow.emit(value)
    	}
    }
}
