/*
 * Names one message by session type, numeric session id and server id.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class RecallMessageParams(
    val sessionType: Int,
    val sessionId: Long,
    val serverId: String
)
