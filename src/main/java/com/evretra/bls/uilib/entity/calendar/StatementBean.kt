/*
 * Statement grid of chart points, where getReport takes the index-th entry from every inner list
 * and getName takes the index-th name.
 */
package com.evretra.bls.uilib.entity.calendar

class StatementBean(
    val dates: List<String> = emptyList(),
    val names: List<String> = emptyList(),
    val values: List<List<ChartReportBean>> = emptyList()
) {
    fun getReport(index: Int): List<ChartReportBean> {
        if (values.isEmpty()) {
            return arrayListOf()
        }
        // Inner lists too short for the index are skipped, so the result can be shorter than
        // values.
        return values.filter { it.size > index }.map { it[index] }
    }

    fun getName(index: Int): String {
        if (names.isEmpty()) {
            return "- -"
        }
        // A negative or too-large index gets the same placeholder as an empty list.
        if (index >= 0 && index < names.size) {
            return names[index]
        } else {
            return "- -"
        }
    }
}
