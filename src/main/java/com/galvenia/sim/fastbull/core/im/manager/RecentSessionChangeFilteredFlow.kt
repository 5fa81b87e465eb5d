/*
 * Wraps an upstream session flow so that every collection sends items through
 * RecentSessionChangeFilteredCollector, which diverts sessions listed for a team update.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.IMFullSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RecentSessionChangeFilteredFlow(
   	 private val thisUnsafeTransform: Flow<IMFullSession>,
	  private val needUpdateTeamSessionIds: List<String>,
): Flow<IMFullSession> {
    public override suspend fun collect(collector: FlowCollector<IMFullSession>) {
    	// A new filtering collector is built for each collect call, and every such collector gets
    	// the same id list.
    	thisUnsafeTransform.collect(RecentSessionChangeFilteredCollector(collector,needUpdateTeamSessionIds))
    }
}
