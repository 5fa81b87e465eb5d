/*
 * Pairs a string id with a stock value bean as one immutable event that is compared by value.
 */
package com.evretra.bls.uilib.event

import com.evretra.bls.uilib.entity.market.MarketStockValueBean

data class MarketAccountPriceEvent(
    val id: String,
    val data: MarketStockValueBean
);
