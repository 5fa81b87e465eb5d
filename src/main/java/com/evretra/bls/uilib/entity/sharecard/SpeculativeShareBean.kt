package com.evretra.bls.uilib.entity.sharecard

/**
 * Both values are plain strings that stay empty until assigned, never null by default.
 */
class SpeculativeShareBean {
    // 看涨 的值
    var bullishValue: String = ""
    // 看跌 的值
    var bearishValue: String = ""
}
