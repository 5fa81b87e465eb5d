/*
 * Holds a parsed news page body; the model passes it whole for the first page and reads only
 * pageDatas afterwards.
 */
package com.evretra.bls.market.detailf10.page.news.model

import com.evretra.bls.market.detailf10.bean.MarketF10ParamsBean

data class MarketF10NewsPageBodyBean(
    val clickStatus: Int?,
    val detailLayout: Int?,
    val detailName: String?,
    val method: Int?,
    val methodPath: String?,
    val pageSize: Int?,
    val timestamp: Long?,
    val params: List<MarketF10ParamsBean>?,
    val pageDatas: List<MarketF10NewsPageDataBean>?
)
