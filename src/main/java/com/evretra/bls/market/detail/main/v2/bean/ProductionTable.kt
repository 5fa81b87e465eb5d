/*
 * Adapts a title plus a list of string values to a table row.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem

data class ProductionTable(
    val leftTitle: String,
    val right: List<String>
) : ITableRow {
    /**
     * Builds one right cell per string, in list order; an empty list gives no cells.
     */
    override val rightItems: List<RightItem> get() = right.map { RightItem(it) }
    override val leftStationaryItem: RightItem get() = RightItem(leftTitle)
}
