/*
 * One candle: prices and timestamp as Long, volume and turnover as Double, all zero by default and
 * settable only inside the class.
 */
package com.evretra.bls.uilib.entity.market

class KlineItem {

    var vol: Double = 0.toDouble()
        private set
    var turnover: Double = 0.toDouble()
        private set
    var open: Long = 0
        private set
    var close: Long = 0
        private set
    var low: Long = 0
        private set
    var high: Long = 0
        private set
    var timestamp: Long = 0
        private set

}
