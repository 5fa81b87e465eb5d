package com.evretra.bls.uilib.utils.format

import com.evretra.bls.uilib.utils.LanguageUtil

import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow

object NumberFormatUtils {
    private const val K = 1000
    private const val W = 10 * K
    /**
     * 10,000 × 10,000 = 100,000,000, the unit 亿. B is 1,000,000,000, still within Int.
     */
    private const val HUNDRED_MILLION = 10000 * W
    private const val M = 1000 * K
    private const val B = 1000 * M

    /**
     * 根据语言环境对数字进行格式化，生成不同单位的字符数据，返回String类型。
     */
    fun getFormatDataForInteger(value: BigDecimal, decimalDigits: Int = 1): String {

        // Matches any Chinese locale. Chinese units start at 10,000 (万), English units at 1,000
        // (K).
        return if (Locale.getDefault().language == "zh") {
            //中文环境
            if (value.toDouble() < W) {
                value.toString()
            } else {
                getFormatData(value.toDouble(), false, decimalDigits)
            }
        } else {
            //英文环境
            if (value.toDouble() < K) {
                value.toString()
            } else {
                getFormatData(value.toDouble(), false, decimalDigits)
            }
        }
    }

    /**
     * 根据语言环境对数字进行格式化，生成不同单位的字符数据，返回String类型。
     * @param value 待格式化的数值。
     * @param toInteger 是否取整。
     */
    fun getFormatData(value: Double,toInteger:Boolean =true,decimalDigits:Int=2): String {
        return if (Locale.getDefault().language == "zh") {
            getFormatZh(value,toInteger,decimalDigits)
        } else {
            getFormatEn(value,toInteger,decimalDigits)
        }
    }

    /**
     * 根据指定的语言环境对数字进行格式化
     */
    fun formatValueBasedOnLocale(value: Double?,toInteger:Boolean =true,decimalDigits:Int=2,locale: Locale = Locale.getDefault()): String{
        // A null value yields an empty string.
        value?.let{
             return if (locale.language == "zh") {
                getFormatZh(value,toInteger,decimalDigits)
            } else {
                getFormatEn(value,toInteger,decimalDigits)
            }
        }
        return ""
    }

    /**
     * 根据语言环境对数字进行格式化，生成不同单位的字符数据，返回String类型。
     * @param value 待格式化的数值。
     * @param toInteger 是否取整。
     */
    private fun getFormatZh(
        value: Double,
        toInteger: Boolean,
        decimalDigits: Int,
    ): String {
        val absValue = abs(value)
        if (absValue < W) {
            //一万以内
            return formatValue(value,toInteger,decimalDigits)
        }
        // At two decimals the margin is 50, sending 99,999,950 and up to 亿. Divided by 10,000 these give 9999.995, which
        // at two decimals would round to 10000万.
        if (absValue < (HUNDRED_MILLION - roundingMargin(W, toInteger, decimalDigits))) {
            //一亿以内
            return (formatValue(value / W ,toInteger,decimalDigits) + if (LanguageUtil.isTw()) {
                "萬"
            } else {
                "万"
            })
        }
        return (formatValue(value / HUNDRED_MILLION,toInteger,decimalDigits) + if (LanguageUtil.isTw()) {
            "億"
        } else {
            "亿"
        })
    }

    /**
     * 根据语言环境对数字进行格式化，生成不同单位的字符数据，返回String类型。
     * @param value 待格式化的数值。
     * @param toInteger 是否取整。
     */
    private fun getFormatEn(
        value: Double,
        toInteger: Boolean,
        decimalDigits: Int,
    ): String {
        val absValue = abs(value)
        if (absValue < K) {
            //一千以内
            return formatValue(value,toInteger,decimalDigits)
        }
        // Likewise at one decimal 999,950 and up go to M, since 999.95 would round to 1000K at one decimal.
        // 999,950 shows as 1M.
        if (absValue < M - roundingMargin(K, toInteger, decimalDigits)) {
            //一百万以内
            return (formatValue(value / K,toInteger,decimalDigits) + "K")
        }
        if (absValue < B - roundingMargin(M, toInteger, decimalDigits)) {
            //十亿以内
            return (formatValue(value / M,toInteger,decimalDigits) + "M")
        }
        return (formatValue(value / B,toInteger,decimalDigits) + "B")
    }

    private fun roundingMargin(unit: Int, toInteger: Boolean, decimalDigits: Int): Double {
        val digits = if (toInteger) 0 else decimalDigits
        return unit * 0.5 / 10.0.pow(digits)
    }

    /**
     * 按指定小数位数格式化数值
     * @param value 待格式化的数值
     * @param toInteger 是否取整
     * @return 转换后的字符串
     */
    private fun formatValue(value: Double, toInteger: Boolean, decimalDigits: Int): String {
        // Double.toString gives exponent text such as 1.0E7 for large values, which BigDecimal
        // parses. With toInteger the value is rounded HALF_UP to a whole number: 1234.5 gives
        // 1235. Otherwise trailing zeros are dropped, so 12.3 shows as 12.3, not 12.30.
        return if (toInteger) {
            BLFormat.formatValue(value.toString(), 0, false, false, false)
        } else {
            BLFormat.formatValue(value.toString(), decimalDigits, false, true, false)
        }
    }
}
