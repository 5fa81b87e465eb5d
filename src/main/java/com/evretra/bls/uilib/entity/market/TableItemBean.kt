/*
 * Turns one table cell's raw value into display text and an optional color style. The type code,
 * one of the ValueType constants, picks how itemText renders the value: as text, a percent, a
 * scaled number with a unit, or a date pattern. Before rendering, private helpers coerce the value
 * to a Double or a millisecond timestamp. itemStyle looks only at the sign of state.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.report.ITableItem
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.LogUtil

/**
 * itemText is recomputed on every read, so reassigning value changes the shown text.
 */
class TableItemBean(val state: Int?, val type: Int?, var value: Any?) : ITableItem {
    override val itemText: String get() {
        if (value == null) return "- -"
        return try {
            when (type) {
                ValueType.TEXT, ValueType.NUMBER -> {
                    val string = value.toString()
                    string.ifBlank { "- -" }
                }

                ValueType.PERCENT_NUMBER -> {
                    NumberUtils.formatPercent(getDoubleValue(value), 2)
                }

                ValueType.FORMAT_NUMBER -> {
                    getVolStr(getDoubleValue(value))
                }

                ValueType.YYYY_MM_dd_HH_mm_ss -> {
                    BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMDHms())

                }

                ValueType.YYYY_MM_dd_HH_mm -> {
                    BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMDHm())
                }

                ValueType.YYYY_MM_dd -> {
                    BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMD())
                }

                ValueType.YYYY_MM -> {
                    BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYM())
                }

                ValueType.MM_dd -> {
                    BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatMd())
                }

                // Splits on "-" into two timestamps, shown as a start date, a line break, "~" and
                // an end date; a missing second part goes to getTime as null, which yields 0.
                ValueType.YYYY_MM_dd2 -> {
                    val split = value.toString().split("-")
                    if (split.isEmpty()) return "- -"
                    BLDateFormat.formatTime(
                        getTime(split.getOrNull(0)),
                        BLDateFormat.getFormatYMD()
                    ) + "\n~" + BLDateFormat.formatTime(
                        getTime(split.getOrNull(1)),
                        BLDateFormat.getFormatYMD()
                    )
                }

                else -> {
                    val string = value.toString()
                    string.ifBlank { "- -" }
                }
            }
        } catch (e: Exception) {
            // Parse failures from the helpers land here: they are logged and the cell shows the
            // placeholder.
            LogUtil.printException(e)
            "- -"
        }
    }

    /**
     * 将字符串位可以识别的时间戳
     */
    private fun getTime(value: Any?): Long {
        // Only numeric strings parse. More than 10 digits counts as milliseconds, otherwise as
        // seconds: 1688140740 becomes 1688140740000, while 1688140740000 stays as is.
        var time: Long = if (value is String) value.toLong() else 0L
        if (value is Long) time = value
        if (value is Double) time = value.toLong()
        if (value is Int) time = value.toLong()
        if (value is Float) time = value.toLong()
        if (time.toString().length > 10) {
            return time
        }
        return time * 1000
    }

    private fun getDoubleValue(value: Any?): Double {
        if (value is String) return value.toDouble()
        if (value is Double) return value
        if (value is Long) return value.toDouble()
        if (value is Int) return value.toDouble()
        if (value is Float) return value.toDouble()
        return value.toString().toDouble()
    }

    private fun getVolStr(d: Double?): String {
        if (d == null) return "- -"
        // The same scale is the divisor in getFormat and also picks the unit suffix, giving two
        // decimals followed by the unit.
        val scale = UnitUtil.getScale(d)
        return getFormat(d, scale) + UnitUtil.getUnitByScale(scale)
    }

    private fun getFormat(d: Double, i: Double): String {
        return BlsFormat.format("%.2f", (d / i))
    }

    override val itemStyle: ItemStyle? get() {
        // A null or zero state gives no style; a positive state uses the up color, a negative one
        // the down color.
        if (state == null || state == 0) return null
        val isRise = state > 0
        return ItemStyle(
            0f, if (isRise) {
                MarketUiHelper.getInstance().getUpColor()
            } else {
                MarketUiHelper.getInstance().getDownColor()
            }
        )
    }
}
