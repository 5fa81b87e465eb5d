package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.h5.IH5Chart
import kotlin.jvm.JvmStatic

object MarketCache {

    private var marketCache: IMarketCache? = null

    /** The H5 chart pool (set by the market module), so a stock can be preset before its page opens. */
    @JvmStatic
    var h5Chart: IH5Chart? = null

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
