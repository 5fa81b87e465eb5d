/*
 * Defines integer period codes for technical indicators and turns them into display names, short
 * labels and lengths in milliseconds. The four intraday codes equal their length in minutes, while
 * D1, W1 and MN1 are plain markers, so durations must come from getPeriodAsTime rather than from
 * the code itself. Codes outside the known set yield an empty string or zero.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLStringUtils

/**
 * Source retention only: the annotation marks Int period values at compile time and is absent at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class IndicatorPeriod {

    companion object {
        const val M15 = 15
        const val M30 = 30
        const val H1 = 60
        const val H4 = 240
        /**
         * From here on the codes are markers, not minute counts.
         */
        const val D1 = 1000
        const val W1 = 2000
        const val MN1 = 3000

        /**
         * 全部周期的标记
         */
        const val ALL = 10000

        /**
         * 得到周期名
         */
        fun getName(period: Int): String {
            return when (period) {
                M15 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_m15)
                M30 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_m30)
                H1 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_h1)
                H4 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_h4)
                D1 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_d1)
                W1 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_w1)
                MN1 -> BLStringUtils.getString(R.string.macrodata_data_pair_relative_time_mn1)
                ALL -> BLStringUtils.getString(R.string.vip_table_all_period)
                else -> ""
            }
        }

        /**
         * 周期名的缩写
         */
        fun getAbName(period: Int): String {
            return when (period) {
                M15 -> "15m"
                M30 -> "30m"
                H1 -> "1H"
                H4 -> "4H"
                D1 -> "1D"
                W1 -> "1W"
                MN1 -> "1M"
                else -> ""
            }
        }


        /**
         * 周期作为时间用（毫秒）
         */
        fun getPeriodAsTime(period: Int): Long {
            val time = when (period) {
                // Intraday codes are minutes: H4 gives 240 * 60 * 1000 = 14,400,000 ms, and the
                // Long literal keeps the product a Long.
                M15, M30, H1, H4 -> period * 60 * 1000L
                D1 -> 1L * 24 * 60 * 60 * 1000
                W1 -> 7L * 24 * 60 * 60 * 1000
                // A month is taken as a fixed 30 days.
                MN1 -> 30L * 24 * 60 * 60 * 1000
                else -> 0L
            }
            return time
        }


        /**
         * 获取可用的全部周期
         */
        fun getAllPeriod(): MutableList<Int> {
            // Builds a fresh list on each call in ascending code order, leaving out ALL.
            val periods = mutableListOf<Int>()
            periods.add(M15)
            periods.add(M30)
            periods.add(H1)
            periods.add(H4)
            periods.add(D1)
            periods.add(W1)
            periods.add(MN1)
            return periods
        }
    }
}
