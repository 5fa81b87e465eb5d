/*
 * K-line series for one market and symbol, whose properties are writable only inside the class;
 * priceUnit is fixed at 1.
 */
package com.evretra.bls.uilib.entity.market

class CT4KLine {

    var marketId: Long? = null
        private set
    var symbol: String? = null
        private set
    var period: Int? = null
        private set
    val priceUnit: Int = 1
    var kLineSize: Int? = null
        private set
    var klineArray: List<KlineItem>? = null
        private set

}
