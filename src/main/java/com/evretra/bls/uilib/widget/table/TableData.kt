/*
 * Bundles a list of text values with a list of color ints for the table widget.
 */
package com.evretra.bls.uilib.widget.table

data class TableData(
    val textList: List<String>,//值
    val colorList: List<Int>
)
