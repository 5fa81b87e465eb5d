/*
 * Turns numbers into display strings for the UI. Many formatters return the market_value_default
 * placeholder for null. Otherwise they hand rounding, percent, unit scaling and signed amounts to
 * CommonApi, BlsFormat, UnitUtil or NiuFormat. Arabic-locale branches (LanguageUtil.isAr)
 * rearrange signs through GlobalUnitFormatUtils.resetNumberPN or UnitFormatAtAr. deleteZero and
 * addZero trim or pad fraction digits, and addZero fixes the digit count after unit scaling.
 * toThousandth does its own digit-by-digit rounding and thousands grouping on plain decimal text.
 * Int extensions resolve resource ids through BLResUtils.
 */
package com.evretra.bls.uilib.utils.ext

import android.text.SpannableStringBuilder
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.format.UnitFormatAtAr
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal

fun Number?.toStringWithPlaceholder(): String {
    return this?.toString() ?: R.string.market_value_default.getString()
}

/**
 * When isRoundHalfUp is true, rounding is left to CommonApi.globalPrecision, and a null receiver
 * is passed through to it. Otherwise the value is formatted with a "%.Nf" pattern through
 * BlsFormat.
 */
fun Number?.toStringAsFixed(fractionDigits: Int,isRoundHalfUp:Boolean = true): String {
    return if(isRoundHalfUp) CommonApi.globalPrecision(this?.toDouble(), fractionDigits)
    else BlsFormat.format("%.${fractionDigits}f" , this)
}

/**
 * The value is formatted first and the sign is taken from the formatted text, so -0.001 with 2
 * digits becomes "-0.00", parses as 0 and is shown as "0.00" with no sign. A positive value gets
 * "+", e.g. 1.234 gives "+1.23".
 */
fun Double?.toStringAsFixedWithSign(fractionDigits: Int): String {
    return this?.let { num ->
        val format = "%.${fractionDigits}f"
        val firstCompare = BlsFormat.format(format , num)

        val number = firstCompare.toFloat()

        // This return leaves the whole function, so a zero result skips the Arabic sign handling
        // below.
        if (number == 0f) return BlsFormat.format(format , 0.0f)

        when {
            number > 0f -> "+${firstCompare}"
            else -> firstCompare
        }.run {
            if (LanguageUtil.isAr()) GlobalUnitFormatUtils.resetNumberPN(this)
            else this
        }
    } ?: R.string.market_value_default.getString()

}

/**
 * 将 0.71 转化为 71%
 *
 * @param multiply 乘数
 */
fun Double?.toStringWithPercentSign(
    multiply: Int = 100,
    fractionDigits:Int?=null,
    isRoundHalfUp:Boolean = true,
    isAutoAdapterAr:Boolean = false,
    plus: Boolean = false
): String {
    return when (this) {
        null -> R.string.market_value_default.getString()
        else -> (this * multiply).run {
            // plus puts "+" before a positive value, e.g. 0.0123 gives "+1.23%".
            val v = (if (plus && this > 0) "+" else "") + (fractionDigits?.let {
                this.toStringAsFixed(it,isRoundHalfUp)
            }?:toString())
            // With Arabic adaptation the percent sign comes first and a minus sign moves to the
            // end, e.g. -0.05 with 2 digits gives v "-5.00" and then "%5.00-".
            return if(!isAutoAdapterAr || !LanguageUtil.isAr()) "$v%" //非阿语或者不需要适配阿语
            else {
                if(this < 0){
                    "%${v.replace("-" ,"")}-"
                }else{
                    "%$v"
                }
            }
        }
    }
}

fun BigDecimal?.toStringWithPercentSign(
    multiply: Int = 100,
    fractionDigits:Int?=null,
): String {
    // Arabic adaptation is always off here, and rounding keeps the default half-up mode.
    return this?.toDouble().toStringWithPercentSign(multiply ,fractionDigits , isAutoAdapterAr = false)
}

fun Double?.toStringWithPlusAndPercentSign(): String {
    return when (this) {
        null -> R.string.market_value_default.getString()
        else -> {
             // Only strictly positive values get "+". resetNumberPN is applied in every language,
             // not just Arabic.
             val output=if (this > 0) "+${CommonApi.globalPercent(this)}" else CommonApi.globalPercent(this)
             GlobalUnitFormatUtils.resetNumberPN(output)
        }
    }
}

fun Double?.toStringWithPercent(): String {
    return when (this) {
        null -> R.string.market_value_default.getString()
        else -> CommonApi.globalPercent(this)
    }
}

fun BigDecimal?.toStringWithUnit(withUnit: Boolean = true): String {
    return when (this) {
        null -> R.string.market_value_default.getString()
        else -> {
            val origin = this.toDouble()
            // UnitUtil.getScale picks a divisor from the magnitude. Outside Arabic the scaled
            // value origin / scale is formatted, and the unit suffix for that scale is appended
            // unless withUnit is false.
            val scale = UnitUtil.getScale(origin)
            val number = if(LanguageUtil.isAr()){
                GlobalUnitFormatUtils.resetNumberPN(UnitFormatAtAr().calculationInLeftUnit(scale,origin))
            }else{
                UnitUtil.getFormat(origin / scale)
            }

            if (withUnit) {
                number + UnitUtil.getUnitByScale(scale)
            } else {
                number
            }
        }
    }
}

/**
 *  将一个大额数字按单位换算，并保留 newScale 位小数
 */
fun BigDecimal?.toStringWithUnit(newScale:Int ,  withUnit: Boolean = true): String {
    return when (this) {
        null -> R.string.market_value_default.getString()
        else -> {
            val origin = this.toDouble()
            val scale = UnitUtil.getScale(origin)
            // addZero then truncates or pads the text to exactly newScale fraction digits, e.g.
            // "1.5" with 2 gives "1.50". Text that does not parse as a Double is left unchanged.
            val number = if (LanguageUtil.isAr()) {
                GlobalUnitFormatUtils.resetNumberPN(
                    UnitFormatAtAr().calculationInLeftUnit(scale, origin, newScale)
                )
            } else {
                UnitUtil.getFormat(origin / scale, newScale)
            }.addZero(newScale)

            if (withUnit) {
                number + UnitUtil.getUnitByScale(scale)
            } else {
                number
            }
        }
    }
}

fun Double?.toFormatString( fractionDigits: Int?=null,isRoundHalfUp:Boolean=true): String {
        if (this == null) return R.string.market_value_default.getString()
        // With fractionDigits the rounded text is returned as is. Without it Double.toString is
        // used, so 2.0 gives "2.0".
        return (fractionDigits?.let {
            this.toStringAsFixed(it,isRoundHalfUp)
        } ?: this).run {
            toString()
        }
    }

/**
 * getFormattedAmount only tells UNSIGN apart from the rest, so PLUS and MINUS both request a sign
 * there.
 */
enum class SignType(val value:Int) {
    UNSIGN(0),
    PLUS(1),
    MINUS(2)
}

// Double?类型扩展函数
fun Double?.getFormattedAmount(needPlusSign:SignType=SignType.PLUS,unit:String?=null): String {
    return if (this == null) {
        "- -"
    } else {
        try {
            // The BigDecimal is built from the decimal text so 0.1 stays 0.1. NaN or infinite
            // values make the constructor throw, and the catch returns "- -".
            val bigDecimal = BigDecimal(this.toString())
            NiuFormat.formatBigData( bigDecimal, withSign = needPlusSign!=SignType.UNSIGN)+(unit?:"")
        } catch (e: Exception) {
            "- -"
        }
    }
}

fun Int.getString(): String {
    return BLResUtils.getString(this)
}

fun Int.getString(vararg formatArgs: Any?): String {
    return BLResUtils.getString(this,*formatArgs)
}

fun Int.getColor(): Int {
    return BLResUtils.getColor(this)
}
fun Int.getStringArray(): Array<String> {
    return BLResUtils.getStringArray(this)
}

/**
 * Each literal "%s" in the template is replaced by the spannable argument at the same position. If
 * there are fewer arguments than placeholders, indexing formatArgs throws.
 */
fun Int.getString(vararg formatArgs: SpannableStringBuilder): CharSequence {
    val fullText = getString() // 获取完整模板文本
    if (!fullText.contains("%s")) {
        throw IllegalArgumentException("fullTextResId 必须包含至少一个%s占位符")
    }

    return SpannableStringBuilder(fullText).apply {
        val matchList = "%s".toRegex().findAll(fullText).toList()
        // Replacements run from the last match to the first, so the ranges of earlier matches stay
        // valid while the text length changes.
        for (i in matchList.indices.reversed()) {
            val result = matchList[i]
            replace(result.range.first, result.range.last + 1, formatArgs[i])
        }
    }
}

fun  Double.subtract(value:Double):Double{
    // Decimal-string BigDecimals keep the result exact, e.g. 0.3.subtract(0.1) gives 0.2 instead
    // of 0.19999999999999998.
    return BigDecimal(this.toString()).subtract(BigDecimal(value.toString())).toDouble()
}

fun  Double.timesBig(value:Double):Double{
    return BigDecimal(this.toString()).multiply(BigDecimal(value.toString())).toDouble()
}

/**
 *去除多余0#
 *
 *10.000 --> 10
 *11.0010 --> 11.001
 *10 --> 10
 */
fun String.deleteZero(): String {
    try {
        // Any text equal to zero returns "0". Text that does not parse falls into the catch and is
        // returned unchanged.
        if(this.toDouble() == 0.0){
            return  "0"
        }

        return  if(this.indexOf(".") != -1){
            val charArray =this.toCharArray()
            var index = -1
            // The loop finds the last character that is not '0'. If it is the dot, the dot is cut
            // as well ("123.000" gives "123"). Otherwise the cut falls just after it ("11.0010"
            // gives "11.001").
            for(i in charArray.size-1 downTo  0){
                if(charArray[i] != '0'){
                    index = i
                    break
                }
            }

            when{
                index == charArray.size -1 -> {
                   this
                } // 含小数点
                index ==  this.indexOf(".") ->{
                    this.substring(0 , index ) //123.000
                }
                else ->{
                    this.substring(0 , index + 1  )
                }
            }
        } // 不含小数点
        else
            this
    } catch (_: Exception) {
        return this
    }
}

/**
 * Pads or truncates the fraction without rounding: "5" with 2 gives "5.00", "1.2345" with 2 gives
 * "1.23", and with 0 gives "1". Text that does not parse as a Double is returned unchanged.
 */
fun String.addZero( count:Int):String{

    try {
        this.toDouble()// 能转number 在在保留规则

        val index = indexOf(".")
        if(index == -1){
            this.run {
                val buffer = StringBuilder(this)
                if (count > 0) buffer.append(".")
                for(i in 0 until count){
                    buffer.append("0")
                }
                return buffer.toString()
            }
        }else {
            val currentLengthOfFraction = this.length -1 - index
            if(currentLengthOfFraction > count ){
                return this.substring(0 , if (count == 0) index else index + count +1)
            }else if(currentLengthOfFraction != count){
                val buffer = StringBuilder(this)
                val endIndex = count -currentLengthOfFraction
                for(i in 0 until endIndex ){
                    buffer.append("0")
                }

                return buffer.toString()
            }
        }
    }catch (_:Exception){
    }
    return this
}

/**
 *保留小数点后两位，并添加千分位分隔符#
 *
 * @param isRoundHalfUp  true 如果小数点后第3位大于等于5，才向上+1
 */
fun Double?.toThousandth(isRoundHalfUp:Boolean = true): String{
    return when(this){
        null ,0.0-> "0.00"
        else  -> {
            // BigDecimal(Double) keeps the exact binary value, so 1.005, which is stored as
            // 1.00499999..., rounds to "1.00".
            BigDecimal(this).toPlainString().run {
                val length = this.length
                var index = indexOf('.')
                (if (isRoundHalfUp && index>0 && length - index > 3) {
                    // When the third fraction digit is 5 or more, a carry is added from the second
                    // fraction digit leftward. The result is built in reverse, skipping the dot
                    // and any leading '-', and is then reversed back.
                    this.substring(index + 3, index + 4).toInt().let {
                        if (it >= 5) {

                            var up = 1
                            val stringBuilder = StringBuilder()
                            for (i in (index + 2) downTo (if (this[0] == '-') 1 else 0)) {
                                val str = this.substring(i, i + 1)
                                if (str == ".") {
                                    stringBuilder.append(str);
                                    continue
                                }

                                val cc = str.toInt() + up
                                if (cc == 10) {
                                    stringBuilder.append(0)
                                    up = 1
                                } else {
                                    stringBuilder.append(cc)
                                    up = 0
                                }
                            }

                            // If the carry runs past the leading digit, a 1 is prepended and the
                            // dot index is found again. For example "9.995..." becomes "10.00"
                            // with index 2.
                            if (up != 0) {
                                stringBuilder.append(1)
                            }
                            if (this[0] == '-') stringBuilder.append('-')

                            val rounded =
                                stringBuilder.reverse().toString()
                            index = if (up != 0) rounded.indexOf('.') else index
                            rounded
                        } else {
                            this
                        }

                    }
                } else {
                    this
                }).run {
                    var b = StringBuilder()
                    val f = StringBuilder()
                    var count = 0
                    // With no dot (e.g. 1234567.0 gives "1234567"), the whole string is grouped
                    // and the fraction becomes "00", giving "1,234,567.00".
                    if (index == -1) {
                        f.append("00")
                        for (i in this.length - 1 downTo 0) {
                            val str = this.substring(i, i + 1)
                            b.append(str)
                            count += 1
                            // A comma is never put right after a leading '-', so "-123" does not
                            // become "-,123".
                            if (count == 3 && i > 0 && this[i - 1] != '-') {
                                b.append(",")
                                count = 0
                            }
                        }
                        b = b.reverse()
                    } else {
                        for (i in index - 1 downTo 0) {
                            val str = substring(i, i + 1)
                            b.append(str)
                            count += 1
                            if (count == 3 && i > 0 && this[i - 1] != '-') {
                                b.append(",")
                                count = 0
                            }
                        }
                        b = b.reverse()
                        val afterLength = length - index

                        // Zero fraction digits give "00", one digit is padded with "0", and more
                        // are cut to two. That cut is plain truncation when isRoundHalfUp is
                        // false.
                        if (afterLength == 1) {
                            f.append("00")
                        } else if (afterLength == 2) {
                            f.append(substring(index + 1, length))
                            f.append("0")
                        } else {
                            f.append(substring(index + 1, index + 3))
                        }
                    }

                    "$b.$f"
                }
            }

        }
    }
}

// 基础数字类型的safe扩展
fun Int?.safeToString(useEmptyIfNull: Boolean = false): String {
    return when {
        // Null gives "" only when useEmptyIfNull is set, otherwise "0".
        this == null && useEmptyIfNull -> ""
        else -> (this ?: 0).toString()
    }
}

fun Double?.isNullOrZero() = this == null || this == 0.0

fun Double?.safeToString(useEmptyIfNull: Boolean = true): String {
    return when {
        // Null gives "- -" by default. With the flag off it gives the Int 0 printed as "0", while
        // a present value prints in Double form such as "3.0".
        this == null && useEmptyIfNull -> "- -"
        else -> (this ?: 0).toString()
    }
}

fun Double?.orZero(): Double = this ?: 0.0
fun Long?.orZero(): Long = this ?: 0L
fun Int?.orZero(): Int = this ?: 0
