/*
 * Carries one chart's series, with names, values and layoutList matched by index, and checks
 * whether they can be drawn.
 */
package com.evretra.bls.market.detailf10.bean

/**
 * 图表模块
 */
data class MarketF10ChartBean(
    val names: List<String>?/*，分割多个*/,
    val values: List<List<String>>?/*，分割下标对应多条，;分割下标对应按日期*/,
    val dates: List<String>?,
    val layoutList: List<MarketF10ChartLayoutBean>?,
    val showTable: Boolean?/*展示内容列表*/,
    val unit: String?,/*单位*/
){
    fun canUse(): Boolean {
        if (names.isNullOrEmpty() || layoutList.isNullOrEmpty() || values.isNullOrEmpty() || dates.isNullOrEmpty()) {
            return false
        }

        // Dates need only be non-empty; their length is not checked against the series.
        return (names.size == values.size && values.size == layoutList.size)
    }
}
