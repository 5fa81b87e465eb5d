/*
 * Detail statement data: level, date and name lists plus a grid of ReportBean cells, all empty by
 * default.
 */
package com.evretra.bls.uilib.entity.calendar

class StatementDetailBean(
    val levels: List<Int> = emptyList(),
    val dates: List<String> = emptyList(),
    val names: List<String> = emptyList(),
    val values: List<List<ReportBean>> = emptyList()
)
