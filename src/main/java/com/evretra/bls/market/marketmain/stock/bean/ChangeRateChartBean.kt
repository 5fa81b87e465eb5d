package com.evretra.bls.market.marketmain.stock.bean

/**
 * 涨跌幅图表
 */
data class ChangeRateChartBean(
    val axis: String,
    val color: Int,
    val count: Int
)
