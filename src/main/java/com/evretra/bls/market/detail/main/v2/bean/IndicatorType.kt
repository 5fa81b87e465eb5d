/*
 * Holds integer codes for financial indicators and sorts them into display groups. Three group
 * functions return the codes for the indicator, risk and profitability sections. getName turns a
 * code into its localized label through BLResUtils. The codes are plain Int constants, so they can
 * be passed and compared as ordinary Ints.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLResUtils
import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention drops the annotation at compile time, so it acts only as a marker in source
 * code.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class IndicatorType {
    companion object {
        /**
         * Each group call builds a new mutable list, so a caller can edit its copy without
         * affecting lists returned to other callers.
         */
        fun indicator(): MutableList<Int> {
            return mutableListOf(eps)
        }

        fun risk(): MutableList<Int> {
            return mutableListOf(current_ratio, quick_ratio)
        }

        fun profitability(): MutableList<Int> {
            return mutableListOf(rota, roe, gross_profit_margin, net_profit_margin)
        }

        /**
         * Any unmatched code gives an empty string. fcf has a label here even though no group
         * returns it.
         */
        fun getName(type: Int): String {
            return when (type) {
                current_ratio -> BLResUtils.getString(R.string.indicator_currentRatio)
                quick_ratio -> BLResUtils.getString(R.string.indicator_quickRatio)
                gross_profit_margin -> BLResUtils.getString(R.string.indicator_grossProfitMargin)
                net_profit_margin -> BLResUtils.getString(R.string.indicator_netInterestRate)
                roe -> BLResUtils.getString(R.string.indicator_returnOnNetAssets)
                rota -> BLResUtils.getString(R.string.indicator_rateOfReturnOnTotalAssets)
                eps -> BLResUtils.getString(R.string.market_finance_earnings_per_share)
                fcf -> BLResUtils.getString(R.string.market_free_cash_flow)
                else -> ""
            }
        }

        /**
         * 流动比率
         */
        const val current_ratio = 3

        /**
         * 速动比率
         */
        const val quick_ratio = 4

        /**
         * 资产回报率
         */
        const val rota = 25

        /**
         * 权益回报率
         */
        const val roe = 24

        /**
         * 毛利率
         */
        const val gross_profit_margin = 21

        /**
         * 净利润率
         */
        const val net_profit_margin = 22

        /**
         * 每股收益
         */
        const val eps = 80

        /**
         * 自由现金流
         */
        const val fcf = 81
    }
}
