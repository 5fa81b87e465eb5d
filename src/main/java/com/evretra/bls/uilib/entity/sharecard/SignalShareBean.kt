/*
 * Carries strategy, signal and profit-loss figures as strings, initially empty.
 */
package com.evretra.bls.uilib.entity.sharecard

class SignalShareBean {
    // 策略数
    var strategyCount: String = ""
    // 信号数
    var signalCount: String = ""
    // 累计盈亏率
    var totalProfitLoss: String = ""
}
