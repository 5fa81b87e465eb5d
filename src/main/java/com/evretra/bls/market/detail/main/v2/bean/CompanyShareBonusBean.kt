/*
 * Describes one dividend announcement as a table row. The fixed left cell shows the declaration
 * time, and the right cells show cash, record date, ex-dividend date, pay date and frequency, in
 * that order. Any null value appears as "- -". declarationDate, dividendType and stockId are kept
 * but not shown in any cell.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.market.R
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.math.RoundingMode

data class CompanyShareBonusBean(
    val declarationDate: String?,
    val declarationTime: Long?,
    val cashAmount: Double?,
    val currency: String?,
    val recordDate: String?,
    val exDividendDate: String?,
    val payDate: String?,
    val frequency: String?,
    val dividendType: String?,
    val stockId: String?,
) : ITableRow {

    override val leftStationaryItem: RightItem get() {
        // Use formatTime with the desired date format
        val dateString = declarationTime?.let { timestamp ->
            BLDateFormat.formatTime(timestamp, BLDateFormat.getFormatYMD())
        } ?: "- -"

        return RightItem(dateString)
    }

    override val rightItems: List<RightItem> get() {
        val cashInfo = cashAmount?.let {
            // BigDecimal(double) keeps the exact binary value, so rounding to 10 places drops that
            // noise before trailing zeros are trimmed: 0.25 becomes 0.2500000000, then 0.25.
            val stripTrailingZeros = BigDecimal(it).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros()
            // A null currency appends nothing, so only the number reaches the formatted string.
            BLResUtils.getString(R.string.market_company_share_dividend, stripTrailingZeros.toString() + (currency ?: ""))
        } ?: "- -"
        return mutableListOf(
            RightItem(cashInfo),
            RightItem(recordDate ?: "- -"),
            RightItem(exDividendDate ?: "- -"),
            RightItem(payDate ?: "- -"),
            RightItem(frequency ?: "- -")
        )
    }
}
