/*
 * Wraps a mutable list of table rows as one data value.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import com.evretra.bls.uilib.widget.table.TableData

data class SymbolTable(
    val tableData: MutableList<TableData>,
)
