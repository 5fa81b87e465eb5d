/*
 * Identifies a session by type and id, and every filter after those two defaults to null.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class PullMessageParam(
    val sessionType: Int,
    val sessionId: String,
    val time: Long? = null,
    val direction: Int? = null,
    val msgTypes: List<Int>? = null,
    val size: Int? = null,
    val serverIds: List<String>? = null
)
