/*
 * Contract for one table row: a fixed left cell plus a list of right cells.
 */
package com.evretra.bls.uilib.report

interface ITableRow {
    val leftStationaryItem: ITableItem
    val rightItems: List<ITableItem>
}
