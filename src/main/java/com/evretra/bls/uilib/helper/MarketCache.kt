package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.entity.BaseStockBean
import kotlin.jvm.JvmStatic

object MarketCache {

    private var marketCache: IMarketCache? = null

    @JvmStatic
    fun setMarketCache(cache: IMarketCache) {
        this.marketCache = cache
    }

    @JvmStatic
    fun getStock(stockId: String?): BaseStockBean? {
        if (stockId.isNullOrBlank()) {
            return null
        }
        // Returns null until setMarketCache is called. A later call replaces the source.
        return marketCache?.getStock(stockId)
    }

}
