package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.FlowCollector

class SessionManagerFilterNeedUpdateSessionListInlinedMap12(
    private val collector: FlowCollector<Pair<SessionEntity?, RemoteSessionBean>>,
    private val localSessionMap: Map<String, SessionEntity?>
) :
    FlowCollector<RemoteSessionBean> {
    override suspend fun emit(value: RemoteSessionBean) {
        // An id absent from localSessionMap, or mapped to null, yields a null first element.
        return collector.emit(Pair(localSessionMap.get(value.sessionId), value))
    }
}
