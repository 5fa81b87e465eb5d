/*
 * Records one sync per session id and type: a server-side id and its time.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

data class SyncSessionMsgRecordEntity(
    val sessionId: String,
    val sessionType: Int,
    val syncServerId: String,
    val syncTime: Long
)
