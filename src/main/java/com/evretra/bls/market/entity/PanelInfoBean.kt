/*
 * Holds one market stock value for a panel; the stock may be null.
 */
package com.evretra.bls.market.entity

import com.evretra.bls.uilib.entity.market.MarketStockValueBean

class PanelInfoBean(
    val stock: MarketStockValueBean?
)
