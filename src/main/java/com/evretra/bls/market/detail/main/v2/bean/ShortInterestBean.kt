/*
 * Holds short-interest figures for one settlement date.
 */
package com.evretra.bls.market.detail.main.v2.bean

class ShortInterestBean(
    val avgDailyShareVolume: Double?,
    val daysToCover: Double?,
    val interest: Double?,
    val interestRatio: Double?,
    val settlementDate: Long,
    var closePrice: Double? = null,
    var chgRate: Double? = null,
) {
    var precision = 1

    /**
     * Turns the ratio into a percentage, so 0.05 gives 5.0; a missing ratio gives NaN.
     */
    val holdRatio get() = interestRatio?.times(100) ?: Double.NaN
}
