package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * desc : 包装数据库中的会话信息 方便过滤与转换
 *
 * @param localSessionMap key=sessionId  value=本地数据库会话
 */
fun Flow<RemoteSessionBean>.filterNeedUpdateSessionList(localSessionMap: Map<String, SessionEntity?>) =
    map {
        // The remote bean stays second so later steps can drop the local side.
        Pair(localSessionMap[it.sessionId], it)
    }
