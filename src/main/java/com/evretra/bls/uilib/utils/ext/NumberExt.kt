/*
 * Formats nullable numbers for display and wraps resource lookups by ID. Most formatters return
 * the market_value_default string for null, then build their text through CommonApi, BlsFormat or
 * UnitUtil, adding signs, percent marks or units. When LanguageUtil.isAr() holds, several take
 * separate branches through GlobalUnitFormatUtils or UnitFormatAtAr. The String helpers addZero
 * and deleteZero pad, cut or trim decimal places, and the Double helpers route arithmetic through
 * BigDecimal.
 */
package com.evretra.bls.uilib.utils.ext

import android.text.SpannableStringBuilder

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.UnitFormatAtAr
import com.galvenia.common.utils.BLResUtils

import java.math.BigDecimal

fun Number?.toStringWithPlaceholder(): String {
    return this?.toString()?:BLResUtils.getString(R.string.market_value_default)
}

/**
 * With rounding on, the value goes to CommonApi.globalPrecision as a Double, and null is passed
 * through as null; otherwise BlsFormat applies a %.Nf pattern built from fractionDigits.
 */
fun Number?.toStringAsFixed(fractionDigits: Int, isRoundHalfUp: Boolean = true): String {
    return if (isRoundHalfUp) {
        CommonApi.globalPrecision(this?.toDouble(), fractionDigits)
    } else {
        BlsFormat.format("%.${fractionDigits}f", this)
    }
}

/**
 * Formats to fractionDigits places first and tests the formatted text, so a value that rounds to
 * zero gets no sign.
 */
fun Double?.toStringAsFixedWithSign(fractionDigits: Int): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    var result = BlsFormat.format("%.${fractionDigits}f", this)
    var n = result.toFloat()
    // If formatting yields text such as "-0.00", it parses to -0.0, which equals 0f, so zero is
    // formatted again from 0f and never shows a minus.
    if (n == 0f) return BlsFormat.format("%.${fractionDigits}f", 0f)
    // Only positive values get an explicit plus; negatives keep the minus from formatting.
    if (n > 0) {
        result = "+"+result
    }
    if (LanguageUtil.isAr()) {
        result = GlobalUnitFormatUtils.resetNumberPN(result)
    }
    return result
}

fun BigDecimal?.toStringWithUnit(withUnit: Boolean = true): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    val value = this.toDouble()
    // The value is divided by scale for display, and with withUnit the unit that UnitUtil maps to
    // that scale is appended; in Arabic the division is done by UnitFormatAtAr instead.
    val scale = UnitUtil.getScale(value)
    val str = if (LanguageUtil.isAr()) {
        GlobalUnitFormatUtils.resetNumberPN(UnitFormatAtAr().calculationInLeftUnit(scale, value))
    } else {
        UnitUtil.getFormat(value / scale)
    }
    if (!withUnit) {
        return str
    }
    return str + UnitUtil.getUnitByScale(scale)
}

fun BigDecimal?.toStringWithUnit(newScale: Int, withUnit: Boolean = true): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    val value = this.toDouble()
    val scale = UnitUtil.getScale(value)
    val str = if (LanguageUtil.isAr()) {
        GlobalUnitFormatUtils.resetNumberPN(UnitFormatAtAr().calculationInLeftUnit(scale, value, newScale))
    }
    else UnitUtil.getFormat(value / scale, newScale)

    // Pads with zeros, or cuts extra digits without rounding, to exactly newScale decimal places
    // before the unit is appended.
    val addZero = str.addZero(newScale)
    if (!withUnit) return addZero
    return addZero + UnitUtil.getUnitByScale(scale)
}

fun Double?.toStringWithPercentSign(
    multiply: Int = 100,
    fractionDigits: Int? = null,
    isRoundHalfUp: Boolean = true,//true 四舍五入
    isAutoAdapterAr: Boolean = false,
): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    // fractionDigits 为 null 时不限制精度
    var value = this * multiply
    val valueStr = if (fractionDigits != null) {
        value.toStringAsFixed(fractionDigits, isRoundHalfUp)
    } else {
        value.toString()
    }
    // In Arabic with isAutoAdapterAr, the percent sign comes first and a minus moves to the end:
    // -12.5 gives "%12.5-".
    return if (isAutoAdapterAr && LanguageUtil.isAr()) {
        "%" + if (value < 0) valueStr.replace("-", "")+"-" else valueStr
    } else {
        valueStr + "%"
    }
}

fun Double?.toFormatString(
    fractionDigits: Int? = null,
    isRoundHalfUp: Boolean = true,//true 四舍五入
): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    // fractionDigits 为 null 时不限制精度
    var value = this
    val valueStr = if (fractionDigits != null) {
        value.toStringAsFixed(fractionDigits, isRoundHalfUp)
    } else {
        // With fractionDigits null, Double.toString may switch to exponent form, such as "1.0E7"
        // for ten million.
        value.toString()
    }
    return valueStr.toString()
}

fun BigDecimal?.toStringWithPercentSign(multiply: Int = 100, fractionDigits: Int? = null): String {
    // 判空
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    // Converting to Double drops digits beyond Double precision; isRoundHalfUp and isAutoAdapterAr
    // keep their defaults.
    return this.toDouble().toStringWithPercentSign(multiply,fractionDigits)
}

fun Double?.toStringWithPlusAndPercentSign(): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    // Zero and negatives get no plus, and resetNumberPN runs whatever the language, unlike
    // toStringAsFixedWithSign.
    val percentStr = if (this > 0) {
            "+"+CommonApi.globalPercent(this)
    }else{
        CommonApi.globalPercent(this)
    }
    return GlobalUnitFormatUtils.resetNumberPN(percentStr)
}

fun Double?.toStringWithPercent(): String {
    if (this == null) return BLResUtils.getString(R.string.market_value_default)
    return CommonApi.globalPercent(this)
}

/**
 * 将Int转为本地化字符串的简化方法
 * 此方法是 [BLResUtils.getString] 的快捷方式，适用于Int资源ID
 *
 * 使用方式:
 * ```
 * singleLineTextView!!.text = R.string.orientationH.getString()
 * ```
 *
 * @return 本地化字符串
 */
fun Int.getString(): String {
    return BLResUtils.getString(this)
}


/**
 * 将Int转为格式化的本地化字符串
 * 使用字符串资源中的占位符(%1$s, %d等)进行格式化
 *
 * 使用方式:
 * ```
 * // 字符串资源示例: <string name="welcome_msg">欢迎, %1$s! 您有 %2$d 条新消息</string>
 * R.string.welcome_msg.getString("小明", 5)
 * ```
 *
 * @param formatArgs 格式化参数，将替换字符串中的占位符
 * @return 格式化后的本地化字符串
 */
fun Int.getString(vararg formatArgs: Any): String {
    return BLResUtils.getString(this, *formatArgs)
}


/**
 * 将Int转为本地化颜色值的简化方法
 * 此方法是 [BLResUtils.getColor] 的快捷方式
 *
 * 使用方式:
 * ```
 * textView.setTextColor(R.color.primary.getColor())
 * backgroundView.setColorFilter(R.color.accent.getColor())
 * ```
 *
 * @return 本地化颜色值
 */
fun Int.getColor(): Int {
    return BLResUtils.getColor(this)
}


/**
 * 将Int转为本地化字符串数组的简化方法
 * 此方法是 [BLResUtils.getStringArray] 的快捷方式
 *
 * @return 本地化字符串数组
 */
fun Int.getStringArray(): Array<String> {
    return BLResUtils.getStringArray(this)
}

/**
 * 将字符串资源模板（包含%s占位符）与多个SpannableStringBuilder参数组合
 * 使用索引替换每个%s占位符
 * @receiver 字符串资源ID
 * @param formatArgs 一个或多个SpannableStringBuilder参数（数量需与模板中%s数量一致）
 * @return 合并后的CharSequence（保留Span样式）
 * @throws IllegalArgumentException 当模板不包含%s时
 */
fun Int.getString(vararg formatArgs: SpannableStringBuilder): CharSequence {
    // 1. 获取字符串模板（如 "总计: %s，进度: %s"）
    val fullText = this.getString()

    // 2. 验证模板是否包含%s
    if (!fullText.contains("%s")) {
        throw IllegalArgumentException("fullTextResId \u5fc5\u987b\u5305\u542b\u81f3\u5c11\u4e00\u4e2a%s\u5360\u4f4d\u7b26")
    }

    // Editing a copy of the template in a SpannableStringBuilder keeps each argument's spans in
    // the result.
    val builder = SpannableStringBuilder(fullText)
    // Only literal %s is matched, so positional forms such as %1$s stay as text, and formatArgs
    // needs at least as many entries as there are matches.
    val placeholderRegex = Regex("%s")

    // 3. 收集所有%s的匹配结果并倒序替换（避免替换后位置混乱）
    val matches = placeholderRegex.findAll(fullText).toList()
    // In "A %s B %s" the matches start at 2 and 7; filling 7 first leaves offset 2 valid for the
    // second replacement.
    for (idx in matches.indices.reversed()) { // 从最后一个%s开始替换
        val matchResult = matches[idx]
        val start = matchResult.range.first
        val end = matchResult.range.last + 1
        // 用对应参数替换当前%s位置
        builder.replace(start, end, formatArgs[idx])
    }
    return builder
}

fun Double.subtract(value: Double): Double{
    // The string form keeps the shortest decimal of each Double, so 0.3.subtract(0.1) gives 0.2
    // rather than the 0.19999999999999998 of plain subtraction.
    val r1 = BigDecimal(this.toString())// 防止精度丢失
    val r2 = BigDecimal(value.toString())
    return r1.subtract(r2).toDouble()
}
/**
 * Uses the same decimal conversion as subtract; the exact product is rounded back to a Double only
 * at the end.
 */
fun Double.timesBig(value: Double): Double{
    val r1 = BigDecimal(this.toString())// 防止精度丢失
    val r2 = BigDecimal(value.toString())
    return r1.multiply(r2).toDouble()
}

// 扩展函数：去除字符串末尾的0
fun String.deleteZero(): String {
    try {
        if (this.toDouble() == 0.0) return "0"
    } catch (e: Exception) {
        return this // 非数字返回原字符串
    }

    val dotIndex = this.indexOf(".")
    // Integers such as "1200" keep their trailing zeros because there is no dot to trim after.
    if (dotIndex == -1) return this

    // 反向遍历，找到最后一个非0字符的位置
    var lastNonZeroIndex = -1
    val chars = this.toCharArray()
    for (i in chars.indices.reversed()) {
        if (chars[i] != '0') {
            lastNonZeroIndex = i
            break
        }
    }

    // 末尾没有0时原样返回
    if (lastNonZeroIndex == chars.size - 1) return this

    // 截取字符串：
    // - 若最后一个非0字符就是小数点（如"123.000"），去除小数点及后续
    // - 若在小数点之后（如"123.450"），去除末尾的0
    return if (dotIndex == lastNonZeroIndex) {
        this.substring(0, dotIndex)
    } else {
        this.substring(0, lastNonZeroIndex + 1)
    }
}

/**
 * 字符串添加0直到小数点位数达到指定值，超出时截取到指定位数
 * @param decimalPlaces 目标小数位数（如4表示需要4位小数）
 * @return 补零后的字符串（非数字字符串或处理出错时原样返回）
 */
fun String.addZero(decimalPlaces: Int): String {
    try {
        // 验证是否为纯数字（包含小数点的数字）
        toDouble()

        // 查找小数点位置
        val dotIndex = this.indexOf(".")
        // 无小数部分时，直接补.和0
        if (dotIndex == -1) {
            val sb = StringBuilder(this)
            // With 0 places "5" stays "5"; with 2 it becomes "5.00".
            if (decimalPlaces > 0) sb.append(".")
            repeat(decimalPlaces) { sb.append("0") }
            return sb.toString()
        }

        // 计算当前小数位数
        val currentDecimals = this.length - 1 - dotIndex

        return when {
            // 当前小数位数>目标位数：截取到目标位数
            currentDecimals > decimalPlaces -> {
                // Cuts without rounding: "1.23456" with 4 places gives "1.2345", and with 0 places
                // the dot goes too, giving "1".
                this.substring(0, if (decimalPlaces > 0) dotIndex + decimalPlaces + 1 else dotIndex)
            }
            // 当前小数位数=目标位数：无需处理
            currentDecimals == decimalPlaces -> {
                this
            }
            // 当前小数位数<目标位数：补零
            else -> {
                val sb = StringBuilder(this)
                repeat(decimalPlaces - currentDecimals) { sb.append("0") }
                sb.toString()
            }
        }
    } catch (e: Exception) {
        return this
    }
}
