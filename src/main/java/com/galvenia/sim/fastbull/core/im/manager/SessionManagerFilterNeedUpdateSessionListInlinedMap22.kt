package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.FlowCollector

class SessionManagerFilterNeedUpdateSessionListInlinedMap22(
    private val collector: FlowCollector<RemoteSessionBean>
) :
    FlowCollector<Pair<SessionEntity?, RemoteSessionBean>> {
    override suspend fun emit(value: Pair<SessionEntity?, RemoteSessionBean>) {
        // Discards the local entity; only the remote bean continues downstream.
        return collector.emit(value.second)
    }
}
