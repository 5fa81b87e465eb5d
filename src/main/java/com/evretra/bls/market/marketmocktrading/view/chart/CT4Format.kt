/*
 * Builds DecimalFormat patterns from a count of fraction digits and formats numbers with them.
 * Number and String inputs are first turned into BigDecimal. The String.format wrappers fall back
 * to English when no locale is given.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

object CT4Format {

    fun newDecimalFormat(pattern: String) = DecimalFormat(pattern)

    fun newDecimalFormat() = DecimalFormat()

    /**
     * digits=2 with zeroFill gives "#0.00" and without it gives "#0.##". Any digits value of 0 or
     * less gives "#0", which has no fraction part.
     */
    fun generateFormatPattern(digits: Int = 0, zeroFill: Boolean = false): String {
        val sb = StringBuilder(if (digits > 0) "#0." else "#0")
        for (i in 0 until digits) {
            val place = if (zeroFill) "0" else "#"
            sb.append(place)
        }
        return sb.toString()
    }

    fun newDecimalFormat(digits: Int = 0, zeroFill: Boolean = false) =
            newDecimalFormat(generateFormatPattern(digits, zeroFill))

    fun format(l: Locale, format: String, vararg args: Any?) = String.format(l, format, *args)

    fun format(format: String, vararg args: Any?) = String.format(Locale.ENGLISH, format, *args)

    fun decimalFormat(value: Number, digits: Int = 0, zeroFill: Boolean = false) =
        decimalFormat(value.toString().toBigDecimal(), digits, zeroFill)

    fun decimalFormat(value: String, digits: Int = 0, zeroFill: Boolean = false) =
        decimalFormat(value.toBigDecimal(), digits, zeroFill)


    fun decimalFormat(value: BigDecimal, digits: Int = 0, zeroFill: Boolean = false): String {
        return newDecimalFormat(digits, zeroFill).format(value)
    }
}
