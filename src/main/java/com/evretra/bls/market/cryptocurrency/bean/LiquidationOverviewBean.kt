/*
 * Holds liquidation totals for one exchange and symbol, and derives on each read the buy and sell
 * shares of their combined total. Each share is a percentage from 0 to 100. It is rounded to five
 * decimals before it is scaled.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal
import java.math.RoundingMode

data class LiquidationOverviewBean(
    val exchange: String,                   // 交易所
    val exchangeAmount: BigDecimal?,  // 单个交易所总金额
    val symbol: String,                   // 交易对
    val symbolAmount: BigDecimal?,    // 单个交易对总金额
    val totalAmount: BigDecimal?,     // 总金额
    val totalBuy: BigDecimal?,        // 买总额
    val totalSell: BigDecimal?        // 卖总额

) {
    val bullRate: Double?
        get() {
            if (totalBuy != null && totalBuy.signum() != 0) {
                return if (totalSell != null) {
                    // Example: buy 30 and sell 10 give 30/40 = 0.75000, which becomes 75.0.
                    totalBuy.divide(totalBuy.add(totalSell), 5, RoundingMode.HALF_UP).toDouble() * 100
                } else {
                    100.0
                }
            }
            // A missing or zero buy total yields null rather than 0.
            return null
        }

    val bearRate: Double?
        get() {
            if (totalSell != null && totalSell.signum() != 0) {
                return if (totalBuy != null) {
                    totalSell.divide(totalSell.add(totalBuy), 5, RoundingMode.HALF_UP).toDouble() * 100
                } else {
                    100.0
                }
            }
            return null
        }
}
