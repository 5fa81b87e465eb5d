/*
 * Contract for one table cell: the text to show and an optional style.
 */
package com.evretra.bls.uilib.report

interface ITableItem {
    val itemText: String?
    val itemStyle: ItemStyle?
}
