/*
 * These flags live only in memory and reset when the process restarts.
 */
package com.evretra.bls.uilib.helper

/**
 * 风险提示状态暂存内存
 */
object MarketWarnTextStateHelper {

    var hasDismissedForex = false
    var hasDismissedCrypto = false
}
