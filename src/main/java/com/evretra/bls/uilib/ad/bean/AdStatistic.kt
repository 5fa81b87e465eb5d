/*
 * Pairs a list of ad ids with a type code, defaulting to empty and zero.
 */
package com.evretra.bls.uilib.ad.bean

data class AdStatistic(
    val adIds: List<Int> = listOf(),
    val type: Int = 0
)
