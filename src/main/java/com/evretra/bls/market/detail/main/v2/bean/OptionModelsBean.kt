/*
 * Holds one option quote and exposes it as a table row, with the expiry time pinned as the left
 * cell.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem

data class OptionModelsBean(
    var expiryTime: String,
    val strike: String,
    val volatilityDelta: String,
    val optionValue: String,
) : ITableRow {
    /**
     * The cells run strike, option value, volatility delta, which differs from the constructor
     * order.
     */
    override val rightItems: List<RightItem>
        get() = mutableListOf(RightItem(strike), RightItem(optionValue), RightItem(volatilityDelta))
    override val leftStationaryItem: RightItem
        get() = RightItem(expiryTime)
}
