/*
 * Bundles a list of trading profit reports with their summary statistics; both default to empty
 * values.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

data class EarningsPerformanceBean(
    var tradingProfitList: List<TradingProfitReportVO> = emptyList(),
    var dataStatisticsBean: DataStatisticsBean = DataStatisticsBean(),
) : Serializable
