/*
 * Formats numeric axis and cursor labels as percentages, using a decimal format with English
 * symbols whose pattern is rebuilt from the current precision whenever the precision changes or
 * the axis updates.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

import com.evretra.bls.uilib.scichart.provider.CT4Format
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PercentLabelProvider(private var precision: Int = 2) : NumericLabelProvider() {

    private var format: DecimalFormat = CT4Format.newDecimalFormat(precision).apply {
        // English symbols keep the decimal separator the same whatever the device locale is.
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }

    fun setPrecision(precision: Int) {
        this.precision = precision
        format.applyPattern(CT4Format.generateFormatPattern(precision, true))
    }

    override fun update() {
        format.applyPattern(CT4Format.generateFormatPattern(precision, true))
        super.update()
    }

    override fun formatCursorLabel(dataValue: Comparable<*>?): CharSequence {
        return formatLabel(dataValue)
    }

    override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
        // A null or NaN value is formatted as 0, so an empty point still gets a label with a %
        // suffix instead of a NaN text.
        val value = if (dataValue == null || dataValue.toString().toDouble().isNaN()) 0 else dataValue
        return format.format(value) + "%"
    }
}
