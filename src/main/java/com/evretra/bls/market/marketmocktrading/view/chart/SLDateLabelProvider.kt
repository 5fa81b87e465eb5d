/*
 * Formats the X-axis labels of a trade chart as dates. The fractional axis index is rounded to a
 * bar, that bar's date is looked up and shifted, and the result is printed with the
 * FORMAT_MM_ddHHmm pattern.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider
import com.scichart.core.utility.ComparableUtil
import kotlin.math.roundToInt

class SLDateLabelProvider : TradeChartAxisLabelProvider() {

    /**
     * Fifteen minutes in milliseconds (15 × 60 × 1000 = 900000).
     */
    val period15 = 15 * 60 * 1000

    override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
        if (dataValue == null) {
            return ""
        }
        // Rounding the index 3.6 selects bar 4. That bar's date is then moved 900000 ms later. The
        // value is assumed to be a Double.
        val time = ComparableUtil.toDate(transformIndexToData((dataValue as Double).roundToInt())).time + period15
        // If CT4DateFormat returns null, the base class's own label is used.
        return CT4DateFormat.formatDate(time, BlsDateFormat.FORMAT_MM_ddHHmm) ?: super.formatLabel(dataValue)
    }
}
