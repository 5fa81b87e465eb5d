/*
 * Reports whether the sort bar can be enabled: only when no bean in the list has type 0.
 */
package com.evretra.bls.market.marketmain.other.presenter

import com.evretra.bls.market.entity.MarketStockDataBean

object Utils {

    fun enableSortBar(listBeans: List<MarketStockDataBean>): Boolean =
        listBeans.indexOfFirst { it.type == 0 } == -1
}
