/*
 * Groups the MorphologyBean signals returned for one period string.
 */
package com.evretra.bls.market.detail.indicator.bean

data class PeriodDataBean(
    val period: String,
    val data: List<MorphologyBean>
)
