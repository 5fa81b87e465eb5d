/*
 * A month header row for the bill list. It holds the bill type, the year and the month, plus
 * nullable per-month totals that the presenter fills in only for the categories shown for that
 * type. It reports itself as a title item, so the list can tell headers apart from bills.
 */
package com.evretra.bls.wallet.bull.model

import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Calendar

data class BullCoinTitleBean(val type: Int, val year: Int, val month: Int,
                             // 收益
                             var incomeTotal: Double? = null,
                             // 提现
                             var withdrawTotal: Double? = null,
                             // 充值
                             var rechargeTotal: Double? = null,
                             // 支出
                             var expenditureTotal: Double? = null,
                             // 退款
                             var refundTotal: Double? = null) : BullCoinListItem {

    /**
     * The list uses this to tell header rows from bill rows.
     */
    override val listItemType: Int get() = BullCoinListType.TYPE_TITLE

    fun getTimeForm(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // 避免当前日期超出目标月份天数时月份被顺延
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Calendar.MONTH is zero-based, so a one-based month of 3 is stored as 2.
        calendar.set(Calendar.MONTH, month - 1)

        // Formats the first day of the target month with the app's year-month pattern.
        return BLDateFormat.formatTime(calendar.timeInMillis, BLDateFormat.getFormatYM())
    }

}
