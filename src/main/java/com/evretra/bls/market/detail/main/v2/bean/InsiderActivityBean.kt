/*
 * Wraps one insider transaction's raw string fields as a table row: insider is the fixed left
 * cell, and six right cells are formatted anew on each read, each showing "- -" when its source is
 * blank or cannot be parsed.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem
import com.evretra.bls.uilib.utils.time.BlsDateFormat

data class InsiderActivityBean(
    val stockId: String,
    val insider: String, // 交易主体
    val lastPrice: String, // 交易价格
    val lastDate: String, // 上次行权时间
    val ownType: String, // 持有人类型
    val relation: String, // 与公司的关系，不显示
    val sharesHeld: String, // 持有股数
    val sharesTraded: String, // 交易数量
    val transactionType: String, // 买入 卖出 内幕股增加 内幕股减少
    val transactionTypeInt: Int?,
    val url: String
) : ITableRow {

    /**
     * Code 1 counts as a buy and 2 as a sell; null or any other value is neither.
     */
    fun isBuy(): Boolean = transactionTypeInt == 1

    fun isSell(): Boolean = transactionTypeInt == 2

    private fun getDateString(): String {
        var str = "- -"
        try {
            // lastDate must be a numeric timestamp string; a non-numeric value throws, is caught,
            // and leaves "- -", as does a null format result.
            BlsDateFormat.formatDate(lastDate.toLong(), BlsDateFormat.FINAL_GLOBAL_YYYY_MM_dd)?.let {
                str = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    private fun getSharesHeldData(): String {
        var str = "- -"
        try {
            str = Helper.getStr(sharesHeld.toDouble())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    private fun getSharesTradedData(): String {
        var str = "- -"
        try {
            str = Helper.getStr(sharesTraded.toDouble())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    private fun getLastPriceData(): String {
        return if (lastPrice.isBlank()) {
            "- -"
        } else {
            lastPrice
        }
    }

    /**
     * The list is rebuilt on each read, and this order sets the columns; relation and url are not
     * among the cells.
     */
    override val rightItems: MutableList<RightItem> get() {
        return mutableListOf(
            RightItem(transactionType),
            RightItem(ownType),
            RightItem(getSharesTradedData()),
            RightItem(getLastPriceData()),
            RightItem(getSharesHeldData()),
            RightItem(getDateString())
        )
    }

    override val leftStationaryItem: RightItem get() {
        return RightItem(insider)
    }

}
