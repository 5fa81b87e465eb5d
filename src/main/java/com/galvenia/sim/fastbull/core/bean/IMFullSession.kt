/*
 * Groups a session with its optional last message and optional local info, so all three can be
 * handled together after a query.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionLocalInfoEntity

/**
 * 便于查询使用的类
 */
data class IMFullSession(
    val session: SessionEntity,
    var lastMsg: IMMessageEntity?,
    val sessionLocalInfo: SessionLocalInfoEntity?
) {

    /**
     * Puts each part on its own line for easier reading in logs.
     */
    override fun toString(): String {
        return "IMFullSession(session=$session,\n lastMsg=$lastMsg,\n sessionLocalInfo=$sessionLocalInfo)"
    }

}
