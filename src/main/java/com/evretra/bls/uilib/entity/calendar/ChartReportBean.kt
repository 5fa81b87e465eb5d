/*
 * Chart point pairing a raw number with a ratio string, whose ratio is read as a percentage:
 * "0.25" gives 25.0, and null or unparsable gives 0.
 */
package com.evretra.bls.uilib.entity.calendar

class ChartReportBean(val rawValue: Long?, val ratio: String?) {
    var period = ""

    fun ratioAsFloat(): Float = try {
        if (ratio == null) 0.0f else ratio.toFloat() * 100
    } catch (e: Exception) {
        0.0f
    }
}
