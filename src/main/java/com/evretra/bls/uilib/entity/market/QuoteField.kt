/*
 * Groups integer codes for market quote fields under a source-only annotation, so Int parameters
 * can be marked with it while the companion object carries the values. getQuoteFieldName turns a
 * code into a display label read from string resources through BLResUtils. convert maps a code
 * onto a separate table column numbering, folding several related fields into one column. The two
 * functions take a plain Int, share no state and need no call order. Codes neither function knows
 * yield an empty label, or pass through convert unchanged.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention drops the annotation at compile time, so it marks Int values only for source
 * tooling and is never visible through reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class QuoteField {

    companion object {

        /**
         * Returns a label only for the eleven codes listed; any other code, including
         * DAILY_CHG_RATE and UNDEFINED, gives an empty string, so callers may need to handle blank
         * text.
         */
        fun getQuoteFieldName(field: Int): String {

            // Each branch reads the resource string at call time rather than caching it.
            return when (field) {
                SPREAD -> BLResUtils.getString(R.string.quote_table_spread)//点差
                CHANGES -> BLResUtils.getString(R.string.Change_amount)//涨跌额
                CHANGE_RATE -> BLResUtils.getString(R.string.Change_rate)//涨跌幅
                CHANGE_RATE_24H -> BLResUtils.getString(R.string.digital_24h_chageRate)//24小时涨跌幅
                MARKET_CAP -> BLResUtils.getString(R.string.market_circulation_value)//流通市值
                TOTAL_MARKET_CAP -> BLResUtils.getString(R.string.market_market_value)//总市值
                BID -> BLResUtils.getString(R.string.market_buy)//买价
                ASK -> BLResUtils.getString(R.string.market_sell)//卖价
                YTD -> BLResUtils.getString(R.string.market_chg_now_year)//年度涨跌幅
                LISTING_TIME -> BLResUtils.getString(R.string.table_listing_time)//上架时间
                CLOSING_PRICE -> BLResUtils.getString(R.string.vip_table_last_price)//昨收
                else -> ""
            }
        }


        /**
         * 将行情字段转换为表格字段：
         * 涨跌幅、24小时涨跌幅、日涨跌幅合并，市值与总市值合并
         */
        fun convert(field: Int): Int {
            // The result belongs to a separate table numbering and can equal an unrelated constant
            // here. The three rate codes 39, 101 and 109 all map to 3, so the mapping cannot be
            // reversed. Unlisted codes such as AMPLITUDE (70) return 70 itself.
            return when (field) {
                //涨跌幅
                CHANGE_RATE, DAILY_CHG_RATE, CHANGE_RATE_24H -> 3
                //年度涨跌幅
                YTD -> 13
                //首发涨跌幅
                FIRST_CHANGE_RATE -> 12
                //累计涨幅
                CUMULATIVE_CHANGE_RATE -> 14
                //总买、总卖
                BID -> 34
                // BID (80) and ASK (81) become 34 and 35, and 34 is also the value of
                // TRANSACTION_VOLUME, so a converted code must not be read as a QuoteField
                // constant.
                ASK -> 35
                //市值、总市值
                MARKET_CAP, TOTAL_MARKET_CAP -> 9
                //交易量
                TRANSACTION_VOLUME -> 4
                //总交易量
                TOTAL_TRANSACTION_VOLUME -> 5
                //点差
                SPREAD -> 36
                //昨收
                CLOSING_PRICE -> 1
                //涨跌额
                CHANGES -> 2
                //市盈率
                TRAILING_PE -> 10
                //股息率
                DIVIDEND_RATIO_TTM -> 7
                //市净率
                PB_RATIO -> 11
                //股息
                DIVIDEND_TTM -> 8
                //待上线流通量
                TOTAL_SHARES -> 16
                //发行价
                INITIAL_ISSUE_PRICE -> 15
                //上市日期
                LISTING_DATE -> 17
                //上架时间
                LISTING_TIME -> 39
                //周涨跌幅
                WEEKLY_CHG_RATE -> 37
                //月涨跌幅
                MONTHLY_CHG_RATE -> 40
                else -> field
            }
        }


        /**
         * No branch handles UNDEFINED: getQuoteFieldName returns an empty string and convert
         * returns -1 unchanged.
         */
        const val UNDEFINED = -1

        /**  *点差 */
        const val SPREAD = 36

        /** 交易量 */
        const val TRANSACTION_VOLUME = 34

        /**  *总交易量 */
        const val TOTAL_TRANSACTION_VOLUME = 44

        /** 总买价 */
        const val BID = 80

        /** 总卖价 */
        const val ASK = 81

        /**  *涨跌幅 */
        const val CHANGE_RATE = 39

        /**  *首日涨跌幅 */
        const val FIRST_CHANGE_RATE = 40

        /**  *累计涨幅 */
        const val CUMULATIVE_CHANGE_RATE = 41

        /**  *涨跌额 */
        const val CHANGES = 65

        /** 年初至今涨跌幅 */
        const val YTD = 66

        /** 波动比率  */
        const val AMPLITUDE = 70

        /**  *市值/流通市值 */
        const val MARKET_CAP = 71

        /** 总市值  */
        const val TOTAL_MARKET_CAP = 72

        /**  *市盈率(TTM) */
        const val TRAILING_PE = 73

        /**  *股息率TTM(每股分红) */
        const val DIVIDEND_RATIO_TTM = 74

        /**  *市净率 */
        const val PB_RATIO = 75

        /** 换手率 */
        const val TURNOVER_RATE = 76

        /**  *静态市盈率(LYR) */
        const val PE_TTM = 77

        /**  *最高, 最大值 */
        const val MAX_HIGH = 78

        /**  *最低, 最小值 */
        const val MIN_LOW = 79

        /**  *TTM 股息(每股) */
        const val DIVIDEND_TTM = 82

        /**  *开盘价 */
        const val OPEN_PRICE = 83

        /** 昨收 */
        const val CLOSING_PRICE = 47

        /**  *昨结 */
        const val PRE_PRICE = 84

        /**  *52周最高, 52周最大值 */
        const val PRICE_52_WEEK_HIGH = 85

        /**  *52周最低, 52周最小值 */
        const val PRICE_52_WEEK_LOW = 86

        /** 待上线流通量 */
        const val TOTAL_SHARES = 87

        /**
         * Neither history price code has a label in getQuoteFieldName or a branch in convert, so
         * convert returns 88 and 89 as they are.
         */
        const val PRICE_HIGHEST_HISTORY = 88

        const val PRICE_LOWEST_HISTORY = 89

        /** 委托/流通股 */
        const val OUTSTANDING_SHARES = 90

        /** 周涨跌幅 */
        const val WEEKLY_CHG_RATE = 102

        /** 月涨跌幅 */
        const val MONTHLY_CHG_RATE = 103

        /**  *流通率 */
        const val CIRCULATION_RATE = 105

        /**  *24小时涨跌比 */
        const val DAILY_CHG_RATE = 101

        /**  *流通量 */
        const val CIRCULATING_VOLUME = 106

        /**  *最大/总发行量 */
        const val MAXIMUM_SUPPLY = 107

        /**  *发行价 */
        const val INITIAL_ISSUE_PRICE = 108

        /** 市值/总市值 */
        const val MAX_SUPPLY_MARKET_CAP = 104

        /** 上市日期 */
        const val LISTING_DATE = 99

        /**  *上市时间 */
        const val LISTING_TIME = 100

        /**  *24小时涨跌比 */
        const val CHANGE_RATE_24H = 109
    }
}
