/*
 * Holds averages, counts and ratios of ups and downs; every field may be null.
 */
package com.evretra.bls.news.calendardataimpact.bean

data class DownUpDataBean(
        val avgChangeRate: Double?,
        val avgPoint: Double?,
        val downsCount: Int?,
        val downsRatio: Double?,
        val upsCount: Int?,
        val upsRatio: Double?
)
