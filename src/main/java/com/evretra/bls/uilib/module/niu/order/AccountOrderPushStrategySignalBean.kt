/*
 * One signal's profit and price; only profitDigits is mutable.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderPushStrategySignalBean(
    val signalId: Long?, // 信号 ID
    val profit: Double?,

    val currentPrice: Double?, // 当前价格

    var profitDigits: Double?,
)
