/*
 * Defines integer codes for quote fields as constants on a source-retained annotation, so only the
 * constant values remain after compilation. convert maps 11 of these codes to values between 1 and
 * 13 and returns every other input unchanged, including UNDEFINED and undeclared codes. Every
 * declared code except UNDEFINED is 34 or above, so a converted result never equals a declared
 * code.
 */
package com.evretra.bls.market.widget

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class QuoteField {
    companion object {
        //未定义
        const val UNDEFINED = -1

        //最新价格
        const val CLOSING_PRICE = 47

        //涨跌额
        const val CHANGES = 65

        //涨跌幅
        const val CHANGE_RATE = 39

        //总成交量
        const val TOTAL_TRANSACTION_VOLUME = 44

        //成交量
        const val TRANSACTION_VOLUME = 34

        //年初至今收益率
        const val YTD = 66

        //振幅
        const val AMPLITUDE = 70
        /**
         * MARKET_CAP has no convert mapping and passes through as 71, while TOTAL_MARKET_CAP maps
         * to 9.
         */
        const val MARKET_CAP = 71
        const val TOTAL_MARKET_CAP = 72
        const val TRAILING_PE = 73
        const val DIVIDEND_RATIO_TTM = 74
        const val PB_RATIO = 75

        //换手率
        const val TURNOVER_RATE = 76

        //市盈率
        const val PE_TTM = 77
        /**
         * Of MAX_HIGH through TOTAL_SHARES, only DIVIDEND_TTM is converted, from 82 to 8.
         */
        const val MAX_HIGH = 78
        const val MIN_LOW = 79
        const val BID = 80
        const val ASK = 81
        const val DIVIDEND_TTM = 82
        const val OPEN_PRICE = 83
        const val PRE_PRICE = 84
        const val PRICE_52_WEEK_HIGH = 85
        const val PRICE_52_WEEK_LOW = 86
        const val TOTAL_SHARES = 87

        //历史最高
        const val PRICE_HIGHEST_HISTORY = 88

        //历史最低
        const val PRICE_LOWEST_HISTORY = 89

        //流通股本
        const val OUTSTANDING_SHARES = 90

        //转换字段编号，未列出的字段原样返回
        fun convert(field: Int): Int {
            // Example: convert(47) returns 1, convert(74) returns 7, and convert(71) returns 71.
            // The values 6 and 12 are never produced by a mapping.
            return when (field) {
                CLOSING_PRICE -> {
                    1
                }
                CHANGES -> {
                    2
                }
                TRANSACTION_VOLUME -> {
                    4
                }
                CHANGE_RATE -> {
                    3
                }
                TOTAL_TRANSACTION_VOLUME -> {
                    5
                }
                DIVIDEND_RATIO_TTM -> {
                    7
                }
                DIVIDEND_TTM -> {
                    8
                }
                TOTAL_MARKET_CAP -> {
                    9
                }
                TRAILING_PE -> {
                    10
                }
                PB_RATIO -> {
                    11
                }
                YTD -> {
                    13
                }
                else -> field
            }
        }
    }
}
