package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.IMFullSession
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager

internal fun loadSessions(sessionIds: List<String>): List<IMFullSession> {
    // Empty list if userDatabase is null or the query returns null.
    return FIMDatabaseManager.userDatabase?.sessionDao()
        ?.queryFullSessions(sessionIds)
        ?: listOf()

}
