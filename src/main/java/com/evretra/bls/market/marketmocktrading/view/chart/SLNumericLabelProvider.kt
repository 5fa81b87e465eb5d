/*
 * Formats numeric axis labels and cursor labels with a decimal pattern built from a changeable
 * precision. The pattern is rebuilt each time the axis updates.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import com.scichart.charting.numerics.labelProviders.NumericLabelProvider

class SLNumericLabelProvider(precision: Int = 1) : NumericLabelProvider() {

    private var precision: Int = precision

    private var format = CT4Format.newDecimalFormat(this.precision)

    fun setPrecision(precision: Int) {
        this.precision = precision
        // Applies the new pattern immediately, so labels change without waiting for update().
        format.applyPattern(CT4Format.generateFormatPattern(precision, true))
    }

    override fun update() {
        format = format.apply {
            applyPattern(CT4Format.generateFormatPattern(precision, true))
        }
        super.update()
    }

    override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
        var money: Comparable<*> = 0
        // Null and NaN both print as 0. Any other value must have text that parses as a double.
        if (dataValue != null && !dataValue.toString().toDouble().isNaN()) {
            money = dataValue
        }
        return format.format(money)
    }

    override fun formatCursorLabel(dataValue: Comparable<*>?): CharSequence {
        // Cursor labels use exactly the same formatting as axis labels.
        return formatLabel(dataValue)
    }
}
