package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.report.ITableItem
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem

class TableBean : ArrayList<TableItemBean>() , ITableRow {

    private var leftStationaryItem:ITableItem? = null
    private var rightItems:List<ITableItem> = listOf()

    /**
     * Caches the elements after the first once two or more exist; later changes to the row are
     * ignored.
     */
    override fun getRightItems(): List<ITableItem> {
        if(rightItems.isNotEmpty()){
            return rightItems
        }else if(size > 1){
            this.takeLast(size - 1).apply {
                rightItems = this
            }
        }else {
            return arrayListOf()
        }
        return rightItems
    }

    override fun getLeftStationaryItem(): ITableItem {
        // Caches the first element, or a "- -" placeholder if empty, which then sticks.
        return  leftStationaryItem ?: let {
           if(!this.isEmpty())  get(0) else RightItem("- -")
           }.apply {
               leftStationaryItem = this
           }
    }
}
