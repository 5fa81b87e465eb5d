/*
 * Integer codes for candle periods, checked by the IntDef annotation, plus toTime, which converts
 * a code to its length in milliseconds.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef

/**
 * K线的周期
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    CT4KLinePeriod.m1,
    CT4KLinePeriod.m5,
    CT4KLinePeriod.m15,
    CT4KLinePeriod.m30,
    CT4KLinePeriod.h1,
    CT4KLinePeriod.h4,
    CT4KLinePeriod.day,
    CT4KLinePeriod.week,
    CT4KLinePeriod.month,
    CT4KLinePeriod.year
)
annotation class CT4KLinePeriod {
    companion object {
        /**
         * Codes below a day equal their length in minutes, while day and longer use separate
         * thousands codes.
         */
        const val m1 = 1
        const val m5 = 5
        const val m15 = 15
        const val m30 = 30
        const val h1 = 60
        const val h4 = 240
        const val day = 1000
        const val week = 2000
        const val month = 3000
        const val year = 4000
        /**
         * Unknown codes fall back to one minute; month counts as 30 days and year as 365, so month
         * gives 2,592,000,000 ms.
         */
        fun @receiver:CT4KLinePeriod Int.toTime(): Long =
            when (this) {
                m1 -> 1 * 60 * 1000L
                m5 -> 5 * 60 * 1000L
                m15 -> 15 * 60 * 1000L
                m30 -> 30 * 60 * 1000L
                h1 -> 60 * 60 * 1000L
                h4 -> 4 * 60 * 60 * 1000L
                day -> 24 * 60 * 60 * 1000L
                week -> 7 * 24 * 60 * 60 * 1000L
                month -> 30 * 24 * 60 * 60 * 1000L
                // The Int product 31,536,000 is widened by 1000L before the last multiply, so the
                // year total does not overflow Int.
                year -> 365 * 24 * 60 * 60 * 1000L
                else -> 1 * 60 * 1000L
            }
    }
}
