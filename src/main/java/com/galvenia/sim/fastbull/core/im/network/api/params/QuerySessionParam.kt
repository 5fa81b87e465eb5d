/*
 * Takes an end time and page size, with an optional list of session types.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class QuerySessionParam(
    val endTime: Long,
    val size: Int,
    val sessionTypeList: List<Int>?
)
