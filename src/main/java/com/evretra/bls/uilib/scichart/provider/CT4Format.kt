/*
 * Builds DecimalFormat patterns from a digit count and formats numbers, strings and BigDecimals,
 * turning every value into a BigDecimal before it is formatted.
 */
package com.evretra.bls.uilib.scichart.provider

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

object CT4Format {
    fun newDecimalFormat(pattern: String): DecimalFormat {
        return DecimalFormat(pattern)
    }

    fun newDecimalFormat(): DecimalFormat {
        return DecimalFormat()
    }

    fun generateFormatPattern(digits: Int = 0, zeroFill: Boolean = false): String {
        // With digits 2, zeroFill gives "#0.00" and no zeroFill gives "#0.##"; zero or negative
        // digits give "#0" because the loop does not run.
        val sb = StringBuilder(if (digits > 0) "#0." else "#0")
        for (i in 0 until digits) {
            sb.append(if (zeroFill) "0" else "#")
        }
        return sb.toString()
    }

    fun newDecimalFormat(digits: Int = 0, zeroFill: Boolean = false): DecimalFormat {
        val pattern = generateFormatPattern(digits, zeroFill)
        return DecimalFormat(pattern)
    }

    fun format(l: Locale, format: String, vararg args: Any?): String {
        return String.format(l, format, *args)
    }

    fun format(format: String, vararg args: Any?): String {
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is.
        return String.format(Locale.ENGLISH, format, *args)
    }

    fun decimalFormat(value: Number, digits: Int = 0, zeroFill: Boolean = false): String {
        // Converting through toString keeps the short decimal text of a double; NaN or infinite
        // values make the BigDecimal constructor throw NumberFormatException.
        return decimalFormat(BigDecimal(value.toString()), digits, zeroFill)
    }

    fun decimalFormat(value: String, digits: Int = 0, zeroFill: Boolean = false): String {
        return decimalFormat(BigDecimal(value), digits, zeroFill)
    }

    fun decimalFormat(value: BigDecimal, digits: Int = 0, zeroFill: Boolean = false): String {
        // DecimalFormat rounds HALF_EVEN by default, so 2.345 with 2 digits gives "2.34".
        return newDecimalFormat(digits, zeroFill).format(value)
    }
}
