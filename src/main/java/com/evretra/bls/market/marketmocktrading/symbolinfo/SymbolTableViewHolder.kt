/*
 * A ScrollableTableView is the item view; each bind loads the given rows into it.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.table.ScrollableTableView
import com.evretra.bls.uilib.widget.table.TableData

class SymbolTableViewHolder(private val scrollableTableView: ScrollableTableView) :
    RecyclerView.ViewHolder(scrollableTableView) {
    fun onBind(tableData: List<TableData>) {
        with(scrollableTableView) {
            setTableData(tableData, true)
            // The 20 dp start padding is set again on every bind.
            setPaddingRelative(dp(20), 0, 0, 0)
        }
    }
}
