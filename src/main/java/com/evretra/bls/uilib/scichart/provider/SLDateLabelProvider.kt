/*
 * Formats trade-chart axis values as dates: the value is rounded to the nearest index, mapped back
 * to data by transformIndexToData, converted to a Date and formatted with formatMdChart; null
 * gives an empty label.
 */
package com.evretra.bls.uilib.scichart.provider

import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider
import com.scichart.core.utility.ComparableUtil
import kotlin.math.roundToInt

class SLDateLabelProvider : TradeChartAxisLabelProvider() {

    override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
        if (dataValue == null) return ""
        val index = transformIndexToData((dataValue as Double).roundToInt())
        val time = ComparableUtil.toDate(index).time
        return BLDateFormat.formatTime(time, BLDateFormat.formatMdChart)
    }
}
