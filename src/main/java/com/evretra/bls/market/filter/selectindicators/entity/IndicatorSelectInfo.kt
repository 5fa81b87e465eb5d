package com.evretra.bls.market.filter.selectindicators.entity

/**
 * Paging starts at 1. A null fieldNum or sortType means the value is unset.
 */
data class IndicatorSelectInfo(
    val marketId: String, //列表参数
    val withinList: List<StockIndicatorChildBean.ValueX>, //选择指标列表
    var pageIndex: Int = 1, //页码
    var fieldNum: Int? = null, //排序指标 0-2
    var sortType: Int? = null, //排序类型 0正序，1倒序  0-1
    val pageSize: Int = 20, //页大小
)
