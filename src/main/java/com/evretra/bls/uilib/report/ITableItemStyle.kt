/*
 * Supplies a cell's style from its row and column, or null for none.
 */
package com.evretra.bls.uilib.report

interface ITableItemStyle {
    fun getStyle(row: Int, column: Int): ItemStyle?
}
