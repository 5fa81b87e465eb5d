/*
 * Maps integer period codes, one through nine, covering one minute to 24 hours. Each code maps to
 * a localized name, a short label, a chart date pattern and an hour count. Each lookup is a
 * separate when over the same codes, so adding a period means adding a branch to each function and
 * to getAllPeriod. The marker pattern is the same for every period.
 */
package com.evretra.bls.market.cryptocurrency.bean

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLStringUtils

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class CurrencyPeriod {
    companion object {
        const val M1 = 1
        const val M5 = 2
        const val M15 = 3
        const val M30 = 4
        const val H1 = 5
        const val H4 = 6
        const val H8 = 7
        const val H12 = 8
        const val H24 = 9

        /**
         * Returns the codes in ascending order of duration, as a new list on each call.
         */
        fun getAllPeriod(): List<Int> {
            return mutableListOf(M1,M5,M15,M30,H1,H4,H8,H12,H24)
        }

        /**
         * The h24 flag only affects H24: by default it gives the one-day label, and with h24 true
         * the 24-hour label. Unknown codes give an empty string.
         */
        fun getName(period: Int,h24: Boolean = false): String {
            return when (period) {
                M1 -> {
                    BLStringUtils.getString(R.string.common_period_m1)
                }

                M5 -> {
                    BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_m5)
                }

                M15 -> {
                    BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_m15)
                }

                M30 -> {
                    BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_m30)
                }

                H1 -> {
                    BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_h1)
                }

                H4 -> {
                    BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_h4)
                }

                H8 -> {
                    BLStringUtils.getString(R.string.common_period_h8)
                }

                H12 -> {
                    BLStringUtils.getString(R.string.common_period_h12)
                }
                H24 -> {
                    BLStringUtils.getString(if (!h24) R.string.macrodata_data_pair_relative_time_d1 else R.string.common_period_h24)
                }

                else -> {
                    ""
                }

            }
        }


        /**
         * Gives compact labels such as 15m or 4H, with lower-case m for minute periods and
         * upper-case H for hour periods. Unknown codes give an empty string.
         */
        fun getAbName(period: Int): String {
            return when (period) {
                M1 -> {
                    "1m"
                }

                M5 -> {
                    "5m"
                }

                M15 -> {
                    "15m"
                }

                M30 -> {
                    "30m"
                }

                H1 -> {
                    "1H"
                }

                H4 -> {
                    "4H"
                }

                H8 -> {
                    "8H"
                }

                H12 -> {
                    "12H"
                }
                H24 -> {
                    "24H"
                }

                else -> {
                    ""
                }

            }
        }

        /** K线 时间 类型 */
        fun getChartTimeFormat(period: Int): String {
            // Periods up to H4 show hour and minute, while H8, H12 and H24 show month and day.
            // Unknown codes fall back to HH:mm.
            return when (period) {
                M1, M5, M15, M30, H1, H4 -> {
                    "HH:mm"
                }

                H8, H12, H24 -> {
                    "MM-dd"
                }

                else -> {
                    "HH:mm"
                }
            }
        }

        /** K线弹窗 时间 类型 */
        fun getMarkerTimeFormat(): String {
            return BLDateFormat.getFormatYMDHm()
        }

        /**
         * Converts a code to hours, for example H4 to 4. M1 through M30, H8 and unknown codes all
         * yield 1.
         */
        fun getTimeType(period: Int): Int {
            return when (period) {
                H1 -> 1
                H4 -> 4
                H12 -> 12
                H24 -> 24
                else -> 1
            }
        }

    }
}
