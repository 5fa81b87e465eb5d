/*
 * Turns one holder record of string fields into table cells: the holder is the fixed left cell,
 * followed by shares, ownership percentage, value and report date. Each cell re-parses its string
 * on every read and falls back to "- -" when parsing or formatting throws.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat

data class StockTopHolderBean(
        val stockId: String,
        val holder: String,//持有人
        val out: String,//占比，按百分比显示
        val shares: String,//持有股数
        val dateReported: String,//报告时间
        val value: String//价值
) : ITableRow {
    private val sharesData: String
        get() {
            return try {
                // The !! turns a null from Helper.getStr into an exception, so a null result also
                // ends up as "- -".
                Helper.getStr(shares.toDouble())!!
            } catch (e: Exception) {
                e.printStackTrace()
                "- -"
            }
        }
    private val valueData: String
        get() {
            return try {
                Helper.getStr(value.toDouble())!!
            } catch (e: Exception) {
                e.printStackTrace()
                "- -"
            }
        }
    private val outData: String
        get() {
            return try {
                // out is a fraction, so 0.0523 becomes 5.23 formatted with 2 digits plus "%".
                GlobalUnitFormatUtils.getFormatValue(false, out.toDouble() * 100, 2) + "%"
            } catch (e: Exception) {
                e.printStackTrace()
                "- -"
            }
        }
    private val dateString: String
        get() = try {
            // dateReported must be a numeric string of a long timestamp. A null formatted result
            // also falls back to the placeholder.
            BlsDateFormat.formatDate(dateReported.toLong(), BlsDateFormat.FINAL_GLOBAL_YYYY_MM_dd)
                    ?: "- -"
        } catch (e: Exception) {
            e.printStackTrace()
            "- -"
        }

    /**
     * A new list is built on each access, and its order sets the cell order: shares, percentage,
     * value, date.
     */
    override val rightItems: MutableList<RightItem> get() {
        return mutableListOf(RightItem(sharesData), RightItem(outData), RightItem(valueData), RightItem(dateString))
    }

    override val leftStationaryItem: RightItem get() {
        return RightItem(holder)
    }
}
