/*
 * Pairs a mutable, non-null list of TradingNoticeBean items with a separate total count.
 */
package com.evretra.bls.uilib.entity.main

data class TradingNoticeListBean(
    val pageDatas: MutableList<TradingNoticeBean>,
    val totalCount: Int
)
