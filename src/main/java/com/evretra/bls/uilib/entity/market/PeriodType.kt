/*
 * Defines the three financial report period codes on a source-only annotation, so the marker
 * checks Int arguments at compile time only, and maps each code to its localized name.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

/**
 * 财报报告期类型
 * */
@Retention(AnnotationRetention.SOURCE)
annotation class PeriodType{
    companion object {
        // 单季度报告
        const val quarterly_report = 1
        // 累计季度报告
        const val cumulative_quarterly_report = 2
        // 年度报告
        const val annual_report = 3

        /**
         * Codes other than 1, 2 and 3 give an empty string instead of failing.
         */
        fun getName(@PeriodType type: Int):String{
            return when (type) {
                quarterly_report -> {
                    BLResUtils.getString(R.string.market_finance_single_quarterly_report)
                }
                cumulative_quarterly_report -> {
                    BLResUtils.getString(R.string.market_finance_cumulative_quarterly_report)
                }
                annual_report -> {
                    BLResUtils.getString(R.string.market_finance_annual_report)
                }
                else -> ""
            }
        }

        /**
         * Each call builds a new mutable list in the order 1, 2, 3, so callers may change it.
         */
        fun getAllType() = mutableListOf(
            quarterly_report,
            cumulative_quarterly_report,
            annual_report
        )
    }
}
