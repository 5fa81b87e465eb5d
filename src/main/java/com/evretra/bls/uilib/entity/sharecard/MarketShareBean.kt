package com.evretra.bls.uilib.entity.sharecard

/**
 * Prices and changes are held as strings, so any number formatting happens before assignment.
 */
class MarketShareBean() {
    // 当前价格 的值
    var curPriceValue: String = ""
    // 涨跌幅 的值
    var changeRateValue: String = ""
    // 涨跌 的值
    var changeValue: String = ""

}
