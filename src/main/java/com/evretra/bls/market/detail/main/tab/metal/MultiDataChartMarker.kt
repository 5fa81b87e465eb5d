package com.evretra.bls.market.detail.main.tab.metal

/**
 * 柱状图一个点的浮窗数据：标题（日期）与每个系列一行
 */
data class MultiDataChartMarker(
    val header: String?,
    val items: List<MultiDataItem>
)
