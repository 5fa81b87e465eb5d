/*
 * Holds a keyword and session, with count defaulting to 20 and begin time to null.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class SearchMessageParam(
    val keyword: String,
    val sessionId: String,
    val sessionType: Int,
    val count: Int = 20,
    val beginTime: Long? = null,
)
