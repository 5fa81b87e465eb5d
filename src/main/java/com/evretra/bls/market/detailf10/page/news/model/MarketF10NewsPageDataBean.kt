/*
 * One news item in a page; isRead alone is mutable and non-null, so it can change after parsing.
 */
package com.evretra.bls.market.detailf10.page.news.model

data class MarketF10NewsPageDataBean (
    val favourStatus: Int?,
    val id: String?,
    val langId: Int?,
    val path: String?,
    val pubTime: Long?,
    val showNewsType: Int?,
    val source: String?,
    val title: String?,
    val translateTitle: String?,
    var isRead: Boolean
    )
