/*
 * Keeps one market id in memory for the whole process, starting from a fixed default until
 * saveMarketId replaces it.
 */
package com.evretra.bls.uilib.utils

object StockMarketHelper{
    private var marketId = "106"
    @JvmStatic
    fun getMarketId(): String {
        return marketId
    }
    @JvmStatic
    fun saveMarketId(marketTypeId: String) {
        marketId = marketTypeId
    }
}
