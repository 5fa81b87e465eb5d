/*
 * Month header row in the settlement list, told apart from data rows by list item type 0, with its
 * label formatted from year and month.
 */
package com.evretra.bls.wallet.settlement.model

import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListItem
import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Calendar

data class PendingSettlementTitleBean(
    val year: Int,
    val month: Int
) : PendingSettlementListItem {
    override fun getListItemType(): Int = 0

    val timeForm: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR,year)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // month is 1-based here while Calendar.MONTH is 0-based, so 3 becomes 2, which is
            // March.
            calendar.set(Calendar.MONTH, month - 1 )

            val millis = calendar.timeInMillis
            return BLDateFormat.formatTime(millis, BLDateFormat.getFormatYM())
        }
}
