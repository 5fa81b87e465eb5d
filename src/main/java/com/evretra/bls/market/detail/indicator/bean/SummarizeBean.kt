/*
 * Holds buy, sell and neutral counts. calcDirection reads them and overwrites direction with a
 * Direction value, so call it again after the counts change.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.market.detail.indicator.Direction

/**
 * 指标 -> 汇总
 */
open class SummarizeBean (
        var buy:Int = 0,
        var direction:Int = 0,
        var neutral: Int = 0,
        var sell:Int = 0) {

    fun calcDirection() {
        val total: Int = buy + sell + neutral
        direction = Direction.NEUTRAL.value
        if (total == 0) {
            direction = Direction.NONE.value
            return
        }
        // The counts must differ by at least 2, or NEUTRAL stays. For example, buy 4, sell 1,
        // neutral 1 gives 4/6≈0.67 > 0.6, so the result is BUY_STRONG.
        if (Math.abs(buy - sell) >= 2) {
            if (buy > sell) {
                direction = if (buy * 1.0 / total > 0.6) {
                    Direction.BUY_STRONG.value
                } else {
                    Direction.BUY.value
                }
            } else {
                direction = if (sell * 1.0 / total > 0.6) {
                    Direction.SELL_STRONG.value
                } else {
                    Direction.SELL.value
                }
            }
        }
    }
}
