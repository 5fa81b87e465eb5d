package com.evretra.bls.market.detail.main.v2.view

/**
 * 合约信息Bean
 */
data class ContractInfoBean(
    val stockName: String?,
    val symbol: String?,
    val underlying: String?,
    val exchange: String?,
    val lastTradingDate: String?,
    val firstNoticeDate: String?,
    val contractType: String?,
    val multiplier: String?,
    val currency: String?,
    val minTick: String?,
    val tradingTime: String?,
    val timezone: String?,
)
