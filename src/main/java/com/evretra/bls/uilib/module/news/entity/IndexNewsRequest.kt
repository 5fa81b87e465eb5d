/*
 * Request for the news home page. The constructor presets timestamp, image flag, news type and
 * page size, so callers pass only a stock id and an optional size.
 */
package com.evretra.bls.uilib.module.news.entity

/**
 * 消息首页请求
 */
class IndexNewsRequest(stockId: String, size: Int = 20) : SearchNewsByTimeBean() {

    /** 股票数组 */
    var stockIdList: List<String>

    /** 展现新闻类类型 */
    val showNewsTypeList: List<Int>

    init {
        // A blank stockId gives an empty list rather than a list holding a blank id.
        stockIdList = if (stockId.isBlank()) {
            arrayListOf()
        } else {
            mutableListOf(stockId)
        }
        showNewsTypeList = listOf(1, 2, 5)
        super.setTimestamp(null)
        super.setHasFirstImage(0)
        super.setShowNewsType(1)
        super.setPageSize(size)
    }
}
