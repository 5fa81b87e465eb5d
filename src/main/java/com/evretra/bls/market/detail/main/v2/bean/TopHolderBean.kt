/*
 * Groups top-holder rows into institutional and mutual fund lists.
 */
package com.evretra.bls.market.detail.main.v2.bean

class TopHolderBean(
        val institutional: List<StockTopHolderBean>,//机构持有
        val mutualFund: List<StockTopHolderBean>//共同基金
)
