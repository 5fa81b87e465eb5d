/*
 * Turns one publish time's bank purchases into a table row, with the time in the fixed left cell.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem

data class BankPurchaseModelsBean(
    val publishTime: String,
    val bankPurchases: List<BankPurchasesBean>
):ITableRow{
    /**
     * Builds a new list on each read, with one cell per purchase volume in list order.
     */
    override val rightItems: List<RightItem> get() {
        val list= mutableListOf<RightItem>()
        bankPurchases.forEach{
            list.add(RightItem(it.purchasingVolume))
        }
        return list
    }

    override val leftStationaryItem: RightItem get() {
        return RightItem(publishTime)
    }


}
