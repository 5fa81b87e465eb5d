/*
 * Dividend chart data: shared dates, names, layouts, and values held as lists of strings, with one
 * unit and a flag for showing a table.
 */
package com.evretra.bls.news.calendardividend.model

data class DividendChartBean(
    val dates: List<String>,
    val layoutList: List<Layout>,
    val names: List<String>,
    val showTable: Boolean,
    val unit: String,
    val values: List<List<String>>
){
    /**
     * Type codes, a yIndex, and colour strings for normal and dark display.
     */
    data class Layout(
        val dataType: Int,
        val joinUnit: Boolean,
        val type: Int,
        val yIndex: Int,
        val colour: String,
        val darklyColour: String,
        val showFluctuationColour: Boolean,
    )
}
