/*
 * Serializable analyst profile holding start and end both as text and as numeric times; every
 * field has a default.
 */
package com.evretra.bls.uilib.entity.vip

import java.io.Serializable

data class AnalystInfo(
    val endTime: Long = 0, // 1688140740
    val end: String = "",
    val headImage: String = "",
    val name: String = "",
    val signature: String = "",
    val start: String = "",
    val startTime: Long = 0, // 1687630080
    val online: Boolean = true//是否已上线
) : Serializable
