/*
 * Pairs a required language id with a non-null list of news items.
 */
package com.evretra.bls.market.news.normal

import com.evretra.bls.uilib.module.market.db.MarketNewsBean

data class NewsDetailListBean(
    val langId: Int,
    val quotesNewsDetailModelList: List<MarketNewsBean>,
)
