/*
 * Groups up and down statistics into eq, gt and lt buckets, each with its count.
 */
package com.evretra.bls.news.calendardataimpact.bean

data class FinancialDataDownUpBean(
    val eq: DownUpDataBean?,
    val eqCount: Int?,
    val gt: DownUpDataBean?,
    val gtCount: Int?,
    val lt: DownUpDataBean?,
    val ltCount: Int?,
    //与上期比较是2
    val type: Int?
) {
    //历史数据 是否是与上期比较
    fun isCompareWithPreviousValue() = type != null && type == 2
}
