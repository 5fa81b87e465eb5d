/*
 * Formats numbers for display with grouping separators always on. Values whose absolute size is at
 * least one million are divided by 1000 and shown with a "k" suffix, and smaller values are only
 * rounded. Number and String inputs are parsed into BigDecimal, and parse failures return an empty
 * string. The String overload removes trailing zeros by default, while the Number overload keeps
 * them. The formatValue overloads delegate to BLFormat with thousands separators forced on.
 */
package com.evretra.bls.uilib.utils.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.jvm.JvmStatic

object NiuFormat {
    /**
     * Divisor for values that reach oneMillion, so the "k" output is in thousands.
     */
    private val oneThousand = BigDecimal("1000")
    private val oneMillion = BigDecimal("1000000")

    /**
     * 对大数字进行格式化，将大数字显示为xxk形式
     */
    @JvmStatic
    fun formatBigData(value: Number, scale: Int = 2, withSign: Boolean = false, trailingZerosRemoved: Boolean = false): String {
        // Number passes through toString, so a Double such as 0.1 parses as "0.1". NaN and
        // Infinity throw here and yield "".
        return try {
            formatBigData(BigDecimal(value.toString()), scale, withSign, trailingZerosRemoved)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 对大数字进行格式化，将大数字显示为xxk形式，
     *
     * @param value: 数值
     * @param scale: 小数点位数，默认2位
     * @param withSign: 是否带正负号
     * @param stripTrailingZeros 小数点末尾的0是否移除
     */
    @JvmStatic
    fun formatBigData(value: String, scale: Int = 2, withSign: Boolean = false, stripTrailingZeros: Boolean = true): String {
        return try {
            formatBigData(BigDecimal(value), scale, withSign, stripTrailingZeros)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun formatBigData(value: BigDecimal, scale: Int = 2, withSign: Boolean = false, trailingZerosRemoved: Boolean = false): String {
        var input = value;
        var suffix = ""
        // 大于1000 000,也就是百万显示为1000k；大于1000k 的只要数值比如1230000,显示为k为单位 1230k
        if (input.abs() >= oneMillion) {
            // The divide call rounds HALF_UP directly to the requested scale. For example,
            // 1,234,567 at scale 2 gives 1234.57, printed as "1,234.57k".
            input = input.divide(oneThousand, scale, RoundingMode.HALF_UP)
            suffix = "k"
        } else {
            input = input.setScale(scale, RoundingMode.HALF_UP)
        }
        // The third argument is true, so grouping separators are always on, in both branches.
        val pattern = BLFormat.generateFormatPattern(scale, trailingZerosRemoved, true)
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        // Signs are judged on the divided or rounded value, so an input that rounds to zero prints
        // without a sign.
        if (withSign && input.signum() != 0) {
            decimalFormat.negativePrefix = "-"
            decimalFormat.positivePrefix = "+"
        }

        // The "k" goes on both the positive and negative forms, so -2,000,000 gives "-2,000.00k".
        if (suffix.isNotEmpty()) {
            decimalFormat.positiveSuffix = suffix
            decimalFormat.negativeSuffix = suffix
        }
        return decimalFormat.format(input)
    }

    /**
     * 设置小数点位数，使用BigDecimal保证高精,像1234345 会显示成 1,234,345
     * @param scale 小数点位数，默认2位
     * @param withSign 是否显示正负号，0不显示，正数前面显示+号，负数前面显示-号
     * @param trailingZerosRemoved 小数点末尾的0是否移除
     * @return 两位小数点的结果
     */
    fun formatValue(
        value: Number,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false
    ): String {
        // Same as BLFormat.formatValue with thousandsSeparator fixed to true. For example, 1234345
        // gives "1,234,345.00".
        return BLFormat.formatValue(value.toString(), scale, withSign, trailingZerosRemoved, true)
    }

    /**
     * 设置小数点位数，使用BigDecimal保证高精,像1234345 会显示成 1,234,345
     * @param scale 小数点位数，默认2位
     * @param withSign 是否显示正负号，0不显示，正数前面显示+号，负数前面显示-号
     * @param trailingZerosRemoved 小数点末尾的0是否移除
     * @return 两位小数点的结果
     */
    fun formatValue(
        value: String,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false
    ): String {
        return BLFormat.formatValue(value, scale, withSign, trailingZerosRemoved, true)
    }
}
