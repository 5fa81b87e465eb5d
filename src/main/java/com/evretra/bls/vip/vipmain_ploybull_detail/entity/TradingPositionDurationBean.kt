package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * 交易仓位持续时间
 */
data class TradingPositionDurationBean(
    var accountId: Long = 0,
    var closeTime: Long = 0,
    var lots: Float = 0f,
    var netProfit: Float = 0f,
    var openTime: Long = 0,
    var positionDuration: Long = 0,
    var ticket: Long = 0
): Serializable {
}
