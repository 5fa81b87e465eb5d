/*
 * Market snapshot of rise, fall and flat counts plus change-rate chart entries, with an optional
 * update time.
 */
package com.evretra.bls.market.marketmain.stock.bean

data class MarketOverviewBean(
    val changeChart: ChangeCountChartBean?,
    val changeRateChart: MutableList<ChangeRateChartBean>,
    var updateTime: Long? = null // 标记数据更新时间
)
