package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal

/**
 * One liquidation record. Time, amount and price may be null. Exchange, time, amount and price can
 * be reassigned.
 */
data class LiquidationMonitoringBean(
    var exchange: String,           // 交易所
    val icon: String,               // 交易所图标
    val symbol: String,             // 交易对
    var turnoverTime: Long?,       // 时间
    var amount: BigDecimal?,  // 金额
    var price: BigDecimal?,    // 成交价格
    val coin: String,               // 币种
    val precision: Int?,            // 精度
    val tradeDirection: Int?        // 交易方向
)
