/*
 * Holds total buy and sell volumes, price and optional time for one symbol, with optional exchange
 * entries.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal

data class LiquidationHistoryBean(
    val price: BigDecimal?,
    val totalBuyVol: BigDecimal?,
    val totalSellVol: BigDecimal?,
    val symbol: String,
    val time: Long?,
    val exchangeList: List<ExchangeBean>?,
)
