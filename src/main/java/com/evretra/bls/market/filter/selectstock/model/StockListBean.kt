/*
 * Holds one page of stock results along with its paging counts. Each stock chooses whether its
 * name or its symbol is the main label, depending on whether MarketHelper treats its market as
 * domestic.
 */
package com.evretra.bls.market.filter.selectstock.model

import com.evretra.bls.market.utils.MarketHelper

data class StockListBean(val pageDatas: List<StockBean>, val pageIndex: Int, val pageSize: Int, val totalCount: Int, val totalPage: Int) {

    data class StockBean(val stockId: String, val mainType: String, val subType: String, val stockName: String, val symbol: String, val change: Double, val chgRate: Double, val price: Double,
                         var isSelect: Boolean = false) {
        /**
         * Domestic markets show the name as the main label, and other markets show the symbol.
         */
        fun stockShowName(): String {
            return if (MarketHelper.getInstance().isDomesticMarket(mainType, subType)) {
                stockName
            } else {
                symbol
            }
        }

        /**
         * Returns whichever field stockShowName did not return.
         */
        fun symbolShowName(): String {
            return if (MarketHelper.getInstance().isDomesticMarket(mainType, subType)) {
                symbol
            } else {
                stockName
            }
        }
    }
}
