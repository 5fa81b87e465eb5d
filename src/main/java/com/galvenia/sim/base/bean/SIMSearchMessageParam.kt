/*
 * Bundles a keyword search within one session; count and beginTime default to zero.
 */
package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSessionType

data class SIMSearchMessageParam(
    val keyword: String,
    val sessionId: String,
    val sessionType: SIMSessionType,
    val count: Int = 0,
    val beginTime: Long = 0
)
