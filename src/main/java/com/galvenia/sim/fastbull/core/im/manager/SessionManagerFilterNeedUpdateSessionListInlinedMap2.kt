package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * desc : 取出远程会话
 */
fun Flow<Pair<SessionEntity?, RemoteSessionBean>>.toRemoteSessionList() =
    map {
        // Undoes the pairing once filtering no longer needs the local entity.
        it.second
    }
