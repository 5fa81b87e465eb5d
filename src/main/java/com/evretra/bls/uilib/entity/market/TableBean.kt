/*
 * Turns a list of cells into a table row: the first cell becomes the stationary left item and the
 * rest become the right items, each worked out on first read and then cached.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.report.ITableItem
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem

class TableBean : ArrayList<TableItemBean>() , ITableRow {

    private var leftStationaryItemCache:ITableItem? = null
    private var rightItemsCache:List<ITableItem> = listOf()

    /**
     * A row of 3 cells gives cells 1 and 2. With one cell or none, an empty list is returned and
     * nothing is cached. Once the cache is filled it is kept, so cells added later are left out.
     */
    override val rightItems: List<ITableItem> get() {
        if(rightItemsCache.isNotEmpty()){
            return rightItemsCache
        }else if(size > 1){
            this.takeLast(size - 1).apply {
                rightItemsCache = this
            }
        }else {
            return arrayListOf()
        }
        return rightItemsCache
    }

    override val leftStationaryItem: ITableItem get() {
        return  leftStationaryItemCache ?: let {
           // An empty row gets a "- -" RightItem placeholder, which is cached just like a real
           // first cell.
           if(!this.isEmpty())  get(0) else RightItem("- -")
           }.apply {
               leftStationaryItemCache = this
           }
    }
}
