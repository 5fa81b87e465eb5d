/*
 * Lists chart periods from five minutes to a month, each with an integer 1 to 7.
 */
package com.evretra.bls.market.detail.indicator

enum class TechnicalFormPeriod(val value:Int = 1) {
    MINUTE_5(1),
    MINUTE_15(2),
    MINUTE_30(3),
    MINUTE_60(4),
    DAY(5),
    WEEK(6),
    MONTH(7),
}
