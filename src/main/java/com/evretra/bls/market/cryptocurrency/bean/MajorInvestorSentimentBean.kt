/*
 * Holds one exchange's long and short percentages and derives leftRate. This is the long share of
 * their sum as a fraction from 0 to 1, rounded to five decimals.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal
import java.math.RoundingMode

class MajorInvestorSentimentBean(
    val name: String,               // 交易所的名字
    val logo: String,               // 交易所的logo
    val longRate: BigDecimal?,      // 多的百分比
    val longShortRate: BigDecimal?, // 多空比
    val shortRate: BigDecimal?,     // 空的百分比
    val timestamp: Long?            // 时间
) {
    val leftRate: Float
        get() {
            if (longRate == null) {
                return 0f
            }
            if (shortRate == null) {
                // A missing short value counts the whole as long.
                return 1f
            }
            val total = longRate.add(shortRate)
            if (total.signum() == 0) {
                return 0f
            }
            // Example: long 60 and short 40 give 60/100 = 0.6.
            return longRate.divide(total, 5, RoundingMode.HALF_UP).toFloat()
        }
}
