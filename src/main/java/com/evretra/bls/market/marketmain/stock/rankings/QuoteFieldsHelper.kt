/*
 * Builds the column definitions for a stock ranking table and picks its initial sort.
 * getDefaultSortField and getDefaultSortType map a ranking type string to a column id and a sort
 * value, which callers can pass into getDefault. getDividend and getField reorder a fresh
 * getDefault list, and newStock is a separate column set. Each call builds new QuoteFieldBean
 * objects, and the object itself keeps no state.
 */
package com.evretra.bls.market.marketmain.stock.rankings

import com.evretra.bls.market.R
import com.evretra.bls.market.widget.stock.QuoteFieldBean
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString

object QuoteFieldsHelper {

    /**
     * 股票行情列表默认排序方式
     */
    fun getDefaultSortType(type: String): Int {
        // Types 2, 3, 4, 5, 8, 9, 11 and 12 give 1, type 10 gives 2, and any other string gives 0.
        return when (type) {
            "2" -> 1
            "3" -> 1
            "4" -> 1
            "5" -> 1
            "8" -> 1
            "9" -> 1
            "10" -> 2
            "11" -> 1
            "12" -> 1
            else -> 0
        }
    }

    /**
     * 股票行情列表默认排序字段id值
     */
    fun getDefaultSortField(type: String): Int {
        // Unknown types give -1, which matches no column in getDefault, so no column is preset and
        // getField cannot use it. Example: type "11" gives 72 and sort type 1, so the id 72 column
        // starts with sortType 1.
        return when (type) {
            "2" -> 39
            "3" -> 39
            "4" -> 39
            "5" -> 74
            "8" -> 99
            "9" -> 39
            "10" -> 39
            "11" -> 72
            "12" -> 34
            else -> -1
        }
    }

    /**
     * 股息率、股息字段置于最前
     */
    fun getDividend(marketId: String,defaultField: Int, defaultSortType: Int): MutableList<QuoteFieldBean> {
        // Relies on getDefault containing ids 82 and 74; if one were missing, the index would stay
        // -1 and removeAt would throw.
        var list = getDefault(marketId,defaultField, defaultSortType)
        var qield = -1
        for (i in 0 until list.size) {
            if (82 == list[i].id) {
                qield = i
                break
            }
        }
        var startdate = list.removeAt(qield)
        qield = -1
        for (i in 0 until list.size) {
            if (74 == list[i].id) {
                qield = i
                break
            }
        }
        var date = list.removeAt(qield)
        // Inserting 82 at index 0 and then 74 at index 0 puts 74 first and 82 second. For example,
        // 47,39,65,44,34,73,75,74,82,66,72 becomes 74,82,47,39,65,44,34,73,75,66,72.
        list.add(0, startdate)
        list.add(0, date)
        return list
    }

    /**
     * 默认排序字段置于最前
     */
    fun getField(marketId: String,defaultField: Int, defaultSortType: Int): MutableList<QuoteFieldBean> {
        var list = getDefault(marketId,defaultField, defaultSortType)
        var qield = -1
        for (i in 0 until list.size) {
            if (defaultField == list[i].id) {
                qield = i
                break
            }
        }
        // defaultField must be an id present in getDefault, or the index stays -1 and removeAt
        // throws. With 34, the order becomes 34,47,39,65,44,73,75,74,82,66,72.
        var startdate = list.removeAt(qield)
        list.add(0, startdate)
        return list
    }

    /**
     * 这里初始化排序字段
     * 如果有默认排序字段则使用默认排序方式
     */
    fun getDefault(marketId: String,defaultField: Int, defaultSortType: Int): MutableList<QuoteFieldBean> {
        // Only columns 39, 34, 74 and 72 take the passed sort type. A defaultField such as 99
        // leaves every column without it.
        val list = mutableListOf<QuoteFieldBean>()
        list.add(QuoteFieldBean(47,
                getString(R.string.vip_table_last_price), true, true, dp(82)))
        list.add(QuoteFieldBean(39,
                getString(R.string.Change_rate), true, true, dp(78),
                if (defaultField == 39)
                    defaultSortType else 0))
        list.add(QuoteFieldBean(65,
                getString(R.string.Change_amount), true, true, dp(88)))
        list.add(QuoteFieldBean(44,
                getString(R.string.vip_table_volume), true, width = dp(88)))
        list.add(QuoteFieldBean(34,
                getString(R.string.market_volum_value), true, width = dp(88),
                sortType = if (defaultField == 34)
                    defaultSortType else 0))
        list.add(QuoteFieldBean(73,
                getString(R.string.market_earnings_ratio_static), true, width = dp(81)))
        list.add(QuoteFieldBean(75,
                getString(R.string.market_pb_radio), true, width = dp(92)))
        // The 74 and 82 labels depend on MarketConstants.isF10(marketId): the string without the
        // ttm suffix is used when it returns true.
        list.add(QuoteFieldBean(74,
                getString(if (MarketConstants.isF10(marketId)) R.string.market_dividend_ratio else R.string.market_dividend_ratio_ttm), true, width = dp(92),
                sortType = if (defaultField == 74)
                    defaultSortType else 0))
        list.add(QuoteFieldBean(82,
                getString(if (MarketConstants.isF10(marketId)) R.string.market_dividend else R.string.market_dividend_ttm), true, width = dp(80)))
        list.add(QuoteFieldBean(66,
                getString(R.string.market_chg_now_year), true, true, dp(80)))
        list.add(QuoteFieldBean(72,
                getString(R.string.market_market_value), true, width = dp(88),
                sortType = if (defaultField == 72)
                    defaultSortType else 0))

        return list
    }

    /**
     * 新股
     */
    val newStock: MutableList<QuoteFieldBean> get() {
        // Because this is a getter, each read builds a new list. Column 99 comes first and is the
        // only one created with sortType 1.
        val list = mutableListOf<QuoteFieldBean>()
        list.add(QuoteFieldBean(99,
                getString(R.string.market_company_listing_date), true, width = dp(112), sortType = 1))
        list.add(QuoteFieldBean(47,
                getString(R.string.vip_table_last_price), true, true, dp(82)))
        list.add(QuoteFieldBean(39,
                getString(R.string.Change_rate), true, true, dp(78)))
        list.add(QuoteFieldBean(40,
                getString(R.string.market_day_rise_and_fall), true, true, dp(88)))
        list.add(QuoteFieldBean(41,
                getString(R.string.market_all_rise_and_fall), true, true, dp(88)))
        list.add(QuoteFieldBean(108,
                getString(R.string.market_issue_prices), true, width = dp(82)))

        list.add(QuoteFieldBean(87,
                getString(R.string.market_total_shares), true, width = dp(88)))
        list.add(QuoteFieldBean(72,
                getString(R.string.market_market_value), true, width = dp(88)))
        return list
    }
}
