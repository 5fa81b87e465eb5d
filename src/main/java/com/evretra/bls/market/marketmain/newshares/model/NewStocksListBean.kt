/*
 * One page of new stocks with paging counts, parsed from the list reply.
 */
package com.evretra.bls.market.marketmain.newshares.model

data class NewStocksListBean(
    val pageDatas: List<NewStocksBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
