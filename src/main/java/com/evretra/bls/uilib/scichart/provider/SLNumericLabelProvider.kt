/*
 * Formats numeric axis and cursor labels with a fixed number of zero-filled decimals and '.' as
 * separator, showing null and NaN as 0.
 */
package com.evretra.bls.uilib.scichart.provider

import com.scichart.charting.numerics.labelProviders.NumericLabelProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SLNumericLabelProvider(precision: Int = 1) : NumericLabelProvider() {

    var precision: Int = precision
        set(value) {
            field = value
            format.applyPattern(CT4Format.generateFormatPattern(value, true))
        }

    /**
     * Starts with a pattern that is not zero-filled; update() and the precision setter replace it
     * with the zero-filled one, so precision 1 gives "#0.0" and 3 formats as "3.0".
     */
    private val format: DecimalFormat = CT4Format.newDecimalFormat(this.precision).also {
        it.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }

    override fun update() {
        format.applyPattern(CT4Format.generateFormatPattern(precision, true))
        super.update()
    }

    override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
        val value = if (dataValue == null) {
            0
        } else {
            if (dataValue.toString().toDouble().isNaN()) 0 else dataValue
        }
        return format.format(value)
    }

    override fun formatCursorLabel(dataValue: Comparable<*>?): CharSequence {
        return formatLabel(dataValue)
    }
}
