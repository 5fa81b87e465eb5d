/*
 * Turns nullable market numbers into display strings for big values, plain decimals and
 * percentages. Each public formatter first screens its input: null, or an exact zero when nonZero
 * is set, yields a placeholder instead of a number. Any other value goes to the shared format
 * utilities. The localized percent path then passes its text to formatGlobalNumber, which places a
 * plus sign on the side that matches the layout direction. The methods keep no state and can be
 * called in any order.
 */
package com.evretra.bls.uilib.utils.market

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

object MarketFormat {
    /**
     * 作用：用于格式大数字
     * ①参数value：数值
     * ②参数fractionDigits：保留几位小数
     * ③参数nonZero：为0时是否按无数据显示
     */
    @JvmStatic
    fun formatBigDataStr(value: Double?, fractionDigits: Int = 2, nonZero: Boolean = false): String {
        // Null always gives the resource default, and with nonZero an exact 0.0 gives it too, so
        // zero and missing data look the same on screen.
        if (value == null) {
            //----------- 无数据用默认值显示 ------------
            return BLResUtils.getString(R.string.market_value_default)
        } else if (nonZero && value == 0.0) {
            //----------- 排除为0 ------------
            return BLResUtils.getString(R.string.market_value_default)
        } else {
            return UnitUtil.formatBigDataStr(value, fractionDigits)
        }
    }

    /**
     * 作用：用于行情格式化Double数字
     * ①参数value：数值
     * ②参数pointNum：显示几位小数
     * ③参数trailingZerosRemoved：是否去掉末尾的0
     * ④参数nonZero：为0时是否按无数据显示
     * ⑤参数withPosSign{true,false}：是否显示正号，默认不显示
     */
    @JvmStatic
    fun parseMarketDouble(
        value: Double?,
        pointNum: Int = 2,
        trailingZerosRemoved: Boolean = false,
        nonZero: Boolean = false,
        withPosSign: Boolean = false
    ): String {
        val parseNum: Boolean
        if (value == null) {
            parseNum = false
        } else if (nonZero && value == 0.0) {
            //----------- 清仓后价格和金额为0 ------------
            parseNum = false
        } else {
            //----------- 否则都当正常数据处理显示 ------------
            parseNum = true
        }
        // This placeholder is the literal "- -", not the resource string that formatBigDataStr
        // uses, so the two methods can show different empty text.
        if (!parseNum) {
            //----------- 无数据用空显示 ------------
            return "- -"
        }
        // Value is non-null here and is formatted from its string form, so 1.5 is passed as "1.5".
        // The last argument is always false.
        val text: String =
            BLFormat.formatValue(
                value.toString(),
                pointNum,
                withPosSign,
                trailingZerosRemoved,
                false
            )
        return text
    }

    /**
     * 作用：用于行情百分比格式化
     * ①参数value：数值
     * ②参数withPosSign{true,false}：是否显示正号
     * ③参数digit：显示几位小数
     * ④参数nonZero：为0时是否按无数据显示
     */
    @JvmStatic
    fun parseMarketPercent(
        value: Double?,
        withPosSign: Boolean = true,
        digit: Int = 2,
        nonZero: Boolean = false
    ): String {
        val isHave: Boolean =
            when {
                value == null -> {
                    //----------- 无数据用空显示 ------------
                    false
                }

                nonZero && value == 0.0 -> {
                    //----------- 清仓后价格和金额为0 ------------
                    false
                }

                else -> {
                    //----------- 否则都当正常数据处理显示 ------------
                    true
                }
            }
        // The !! cannot throw, because isHave is false whenever value is null. nonZero is
        // forwarded, so formatPercent receives the same flag.
        val text: String =
            if (!isHave) "- -" else BLFormat.formatPercent(value!!, digit, withPosSign, nonZero)
        return text
    }

    /**
     * 作用：用于行情本地化百分比格式化
     * ①参数value：数值
     * ②参数withPosSign{true,false}：是否显示正号
     * ③参数digit：显示几位小数
     * ④参数nonZero：为0时是否按无数据显示
     */
    @JvmStatic
    fun parseMarketLocalizedPercent(
        value: Double?,
        withPosSign: Boolean = true,
        digit: Int = 2,
        nonZero: Boolean = false
    ): String {
        val isHave: Boolean =
            when {
                value == null -> {
                    //----------- 无数据用空显示 ------------
                    false
                }

                nonZero && value == 0.0 -> {
                    //----------- 清仓后价格和金额为0 ------------
                    false
                }

                else -> {
                    //----------- 否则都当正常数据处理显示 ------------
                    true
                }
            }
        if (!isHave) {
            return "- -"
        }
        // With withPosSign, positive results get a direction-aware plus sign. Without it, the
        // localized text is returned unchanged.
        if (withPosSign) {
            val text: String = NumberUtils.formatLocalizedPercent(value!!, digit)
            // 正数时按阅读方向加上正号
            return formatGlobalNumber(value, text)
        } else
            return NumberUtils.formatLocalizedPercent(value!!, digit)
    }


    /**
     * Adds a plus sign only when value > 0: after the text in right-to-left layouts and before it
     * otherwise. For example, 3.2 with "3.20%" gives "+3.20%" in left-to-right layouts or "3.20%+"
     * in right-to-left ones. Zero, negative values and NaN leave the text unchanged. The sign
     * depends on value, not on what text already contains.
     */
    @JvmStatic
    fun formatGlobalNumber(
        value: Double,
        text: String,
    ): String {
        return if (value > 0) if (ScreenUtil.isRtl()) {
            "$text+"
        } else {
            "+$text"
        } else {
            text
        }
    }

}
