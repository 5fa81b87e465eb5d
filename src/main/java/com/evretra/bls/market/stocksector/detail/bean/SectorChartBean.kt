package com.evretra.bls.market.stocksector.detail.bean

import com.evretra.bls.market.marketmain.stock.bean.ChangeCountChartBean

/**
 * 板块分析走势图
 */
data class SectorChartBean(val changeChart: ChangeCountChartBean?,
                           val totalChangeRate: Double?
)
