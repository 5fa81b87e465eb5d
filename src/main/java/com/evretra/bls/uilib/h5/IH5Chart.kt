/*
 * Declares one method, preSetStock, that takes a MarketStockValueBean.
 */
package com.evretra.bls.uilib.h5

import com.evretra.bls.uilib.entity.market.MarketStockValueBean

interface IH5Chart {
    fun preSetStock(stockInfo: MarketStockValueBean)
}
