/*
 * Defines the integer column codes for stock list columns as a runtime IntDef and turns a column
 * code into its localized sort title. columnSortTypeStr is an extension on Int, so the column code
 * is the receiver and marketId only affects the dividend labels. Titles come from string resources
 * through a local helper that shadows the imported id2String.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import androidx.annotation.IntDef
import com.evretra.bls.market.R
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.id2String
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    SortType.columnYearToNow,
    SortType.columnTotalMarket,
    SortType.columnPeLyr,
    SortType.columnPdRatio,
    SortType.columnShortRatio,
    SortType.columnShortPosition,
    SortType.columnShortDaily,
    SortType.columnCoverDays,
    SortType.columnDividendRatio,
    SortType.columnDividend,
    SortType.columnUpdateTime,
    SortType.columnSymbol,
    SortType.columnPrice,
    SortType.columnChange,
    SortType.columnChangeRate,
    SortType.columnTurnOver,
    SortType.columnVol,
    SortType.columnPremarket,
    SortType.columnAftermarket
)
annotation class SortType {
    companion object {
        const val columnYearToNow = 13
        const val columnTotalMarket = 9
        const val columnPeLyr = 10
        const val columnPdRatio = 11
        const val columnShortRatio = 18
        const val columnShortPosition = 19
        const val columnShortDaily = 20
        const val columnCoverDays = 21
        const val columnDividendRatio = 7
        const val columnDividend = 8
        // <editor-fold defaultstate="collapsed" desc="行情相关列表">
        const val columnUpdateTime = -1
        const val columnSymbol = 0
        const val columnPrice = 1
        const val columnChange = 2
        const val columnChangeRate = 3
        const val columnTurnOver = 4
        const val columnVol = 5

        /**
         * columnPremarket and columnAftermarket have no branch in columnSortTypeStr, so their
         * titles are empty strings.
         */
        const val columnPremarket = 50
        const val columnAftermarket = 60
        // </editor-fold>

        /**
         * 获取不同类型对应的排序标题
         */
        fun Int.columnSortTypeStr(marketId: String): String {
            // A resource id's string: the imported Int.id2String would otherwise take this (the column) as the id.
            fun id2String(id: Int) = com.evretra.bls.uilib.utils.string(id)
            // The receiver picks the branch; for example, 3.columnSortTypeStr(id) yields the
            // Change_rate string, and 9 yields market_market_value.
            val sortName = when (this) {
                columnPrice -> id2String(R.string.market_trade_info_chat_close)
                columnChange -> id2String(R.string.Change_amount)
                columnChangeRate -> id2String(R.string.Change_rate)
                columnTurnOver -> id2String(R.string.market_volum_value)
                columnVol -> id2String(R.string.vip_table_volume)

                columnTotalMarket -> id2String(R.string.market_market_value)
                columnPeLyr -> id2String(R.string.market_stock_list_pe_lyr)
                columnPdRatio -> id2String(R.string.market_pb_radio)
                // For VN stock markets, as decided by MarketConstants.isVNStock(marketId), the
                // plain dividend labels are used; for every other market the TTM variants are
                // used.
                columnDividend -> if (MarketConstants.isVNStock(marketId)) id2String(R.string.market_dividend) else id2String(R.string.market_dividend_ttm)
                columnDividendRatio -> if (MarketConstants.isVNStock(marketId)) id2String(R.string.market_dividend_ratio) else id2String(R.string.market_dividend_ratio_ttm)

                columnYearToNow -> id2String(R.string.market_chg_now_year)

                columnUpdateTime -> id2String(R.string.web_vip_strategy_update_time)
                columnSymbol -> id2String(R.string.market_trade_symbol)

                // The codes 51, 53, 54, 55, 61, 63, 64 and 65 are matched as bare literals and are
                // not listed in the IntDef, so annotated parameters will flag them even though
                // they have titles here.
                51 -> id2String(R.string.market_pre_price)
                61 -> id2String(R.string.market_after_price)
                63 -> id2String(R.string.market_after_change_rate)
                53 -> id2String(R.string.market_pre_change_rate)

                columnShortRatio -> id2String(R.string.market_short_position_ratio)
                columnShortPosition -> id2String(R.string.market_short_position_count)
                columnShortDaily -> id2String(R.string.market_avg_daily_share_volume)
                columnCoverDays -> id2String(R.string.market_days_to_cover)

                54->id2String(R.string.market_stock_list_pre_turn_over)
                64->id2String(R.string.market_stock_list_after_turn_over)
                55->id2String(R.string.market_stock_list_pre_vol)
                65->id2String(R.string.market_stock_list_after_vol)
                else -> {
                    ""
                }
            }
            // Any unlisted code yields an empty string rather than an error, so callers get a
            // blank title.
            return sortName
        }
    }
}
