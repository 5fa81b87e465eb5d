package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.FlowCollector

class SessionManagerFilterNeedUpdateSessionListInlinedFilter12(
    private val collector: FlowCollector<Pair<SessionEntity?, RemoteSessionBean>>
) :
    FlowCollector<Pair<SessionEntity?, RemoteSessionBean>> {
    override suspend fun emit(value: Pair<SessionEntity?, RemoteSessionBean>) {
        // Drops the pair only when local equals remote and remote time is not newer; a missing
        // time counts as 0.
        if (value.first==value.second && (value.second?.lastMessage?.time ?: 0) <= (value.first?.lastMessageTime ?: 0)) {
         return
        }
        return collector.emit(value)
    }
}
