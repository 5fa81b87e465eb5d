/*
 * Holds one exchange's liquidation amount, buy and sell values and proportion for a symbol at a
 * time.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal

data class LiquidationDistributionBean(
    val amount: BigDecimal?,
    val buy: BigDecimal?,
    val sell: BigDecimal?,
    val proportion: Double?,
    val icon: String?,
    val symbol: String,
    val exchange: String,
    val time: Long,
)
