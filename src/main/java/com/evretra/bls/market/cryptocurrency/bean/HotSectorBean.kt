/*
 * Holds one sector's change rates, market total, rising and declining counts and stock values,
 * along with a single stock's id and close.
 */
package com.evretra.bls.market.cryptocurrency.bean

import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import java.math.BigDecimal

data class HotSectorBean(
    val symbol: String,
    val plateName: String,
    val content: String,
    var changeRate: BigDecimal?,
    var plateChangeRate: BigDecimal?,
    val plateTotalMarket: BigDecimal?,
    val declineCount: Int?,
    var plateId: Int?,
    val risingCount: Int?,
    val stockInfoList: List<MarketStockValueBean>?,
    val close: BigDecimal?,
    val stockId: String,
)
