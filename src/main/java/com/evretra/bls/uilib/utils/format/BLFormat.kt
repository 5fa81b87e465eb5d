/*
 * Turns numbers and numeric strings into display text by rounding with BigDecimal and HALF_UP to a
 * fixed scale, then printing through a DecimalFormat built from generateFormatPattern with English
 * symbols. The Number overloads pass value.toString() to the String overloads, which do the work.
 * A + or - prefix is set only when the rounded value is not zero. If the input cannot be parsed,
 * the exception is logged and the input string comes back unchanged.
 */
package com.evretra.bls.uilib.utils.format

import com.evretra.commonlib.utils.LogUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.jvm.JvmStatic

object BLFormat {

    /**
     * Multiplier that turns a fraction into a percent figure in formatPercent.
     */
    private val hundred = BigDecimal("100")

    /**
     * 设置小数点位数
     *
     * @param scale              小数点位数，默认2位
     * @param trailingZerosRemoved 是否移除末尾的0，如2.00默认输出2.00，trailingZerosRemoved为true时，显示2
     * @param thousandsSeparator 是否添加千分位格式化，方便阅读，默认值false
     */
    @JvmStatic
    fun formatValue(
        value: Number,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false,
        thousandsSeparator: Boolean = false
    ): String {
        return formatValue(value.toString(), scale, withSign, trailingZerosRemoved,thousandsSeparator)
    }


    /**
     * 设置小数点位数，使用BigDecimal保证高精
     * @param scale 小数点位数，默认2位
     * @param withSign 是否显示正负号，0不显示，正数前面显示+号，负数前面显示-号
     * @param trailingZerosRemoved 小数点末尾的0是否移除
     * @param thousandsSeparator 是否添加千分位格式化，如2,234
     * @return 两位小数点的结果
     */
    @JvmStatic
    fun formatValue(
        value: String,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false,
        thousandsSeparator: Boolean = false
    ): String {
        try {
            // Rounding happens here, before DecimalFormat, so HALF_UP decides the last digit:
            // "2.345" at scale 2 gives 2.35. The sign check below sees this rounded value, so
            // "-0.001" becomes zero and gets no sign.
            val result = BigDecimal(value).setScale(scale, RoundingMode.HALF_UP)
            // English symbols keep '.' as the decimal mark and ',' as the grouping mark whatever
            // the device locale is.
            val formater = DecimalFormat(
                generateFormatPattern(scale, trailingZerosRemoved, thousandsSeparator),
                DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            )
            if (withSign && result.signum() != 0) {
                formater.negativePrefix = "-"
                formater.positivePrefix = "+"
            }

            return formater.format(result)
        } catch (e: Exception) {
            LogUtil.printException(e)
            // A non-numeric string fails in the BigDecimal constructor. For example, Double.NaN
            // arrives as "NaN" and is returned as "NaN".
            return value
        }
    }


    /**
     * 把小数转为百分比
     * @param value 小数值，如0.22 转为 22.00%
     * @param scale 小数点位数，默认2位
     * @param withSign 是否显示正负号，0不显示，正数前面显示+号，负数前面显示-号
     * @param trailingZerosRemoved 小数点末尾的0是否移除
     * @param suffix 后缀，默认是%，可以自己替换
     * @return 百分比
     */
    @JvmStatic
    fun formatPercent(
        value: Number,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false,
        suffix: String = "%"
    ): String {
        return formatPercent(value.toString(), scale, withSign, trailingZerosRemoved, suffix)
    }



    /**
     * 把小数点转为百分比
     */
    @JvmStatic
    fun formatPercent(
        value: String,
        scale: Int = 2,
        withSign: Boolean = false,
        trailingZerosRemoved: Boolean = false,
        suffix: String = "%"
    ): String {
        try {
            // 0.2234 becomes 22.34, then "22.34%". The pattern has no '%', so DecimalFormat does
            // not multiply by 100 a second time.
            val result = BigDecimal(value).multiply(hundred).setScale(scale, RoundingMode.HALF_UP)
            val formater = DecimalFormat(
                generateFormatPattern(scale, trailingZerosRemoved, false),
                DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            )

            if (withSign && result.signum() != 0) {
                formater.negativePrefix = "-"
                formater.positivePrefix = "+"
            }

            // The suffix is literal text on both the positive and negative forms. An empty suffix
            // leaves the pattern's own empty suffix.
            if (suffix.isNotEmpty()) {
                formater.positiveSuffix = suffix
                formater.negativeSuffix = suffix
            }
            return formater.format(result)

        } catch (e: Exception) {
            LogUtil.printException(e)
            return value
        }
    }

    /**
     * 获取DecimalFormat
     */
    @JvmStatic
    fun createDecimalFormat(scale: Int = 2, trailingZerosRemoved: Boolean = false,thousandsSeparator: Boolean = false): DecimalFormat {
        // This formatter has no rounding mode set, so callers get DecimalFormat's default
        // HALF_EVEN, not the HALF_UP used above.
        return DecimalFormat(
            generateFormatPattern(scale, trailingZerosRemoved, thousandsSeparator),
            DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        )
    }


    /**
     * For example, scale 2 gives "#0.00", or "#0.##" when trailing zeros are removed, and
     * "#,##0.00" with a separator. A scale of zero or below gives the integer part alone.
     */
    @JvmStatic
    fun generateFormatPattern(scale: Int = 0, trailingZerosRemoved: Boolean = false, thousandsSeparator: Boolean = false): String {
        // 整数部分0样式
        val intPart = if (thousandsSeparator) "#,##0" else "#0"

        // 小数部分：移除末尾0时用#，否则用0补足位数
        val decPart = when {
            scale > 0 -> {
                if (trailingZerosRemoved) "#".repeat(scale) else "0".repeat(scale)
            }

            else -> ""
        }
        // 组合格式：整数部分.小数部分
        return if (decPart.isNotEmpty()) "$intPart.$decPart" else intPart
    }

}
