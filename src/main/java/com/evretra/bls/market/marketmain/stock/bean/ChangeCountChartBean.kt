package com.evretra.bls.market.marketmain.stock.bean

/**
 * 股票涨、跌、平盘数
 */
data class ChangeCountChartBean(
    val declineCount: Int,
    val risingCount: Int,
    val unChangeCount: Int
)
