/*
 * Turns nullable report figures into display text: null becomes the market_value_default string,
 * otherwise the value is rounded to three decimals and read back as a Double. formatReportBigData
 * also divides by the UnitUtil scale and appends that scale's unit suffix.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.evretra.bls.news.R
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.id2String

fun formatReportBigData(value: Double?): String {
    val stringValue: String
    if (null == value) stringValue = id2String(R.string.market_value_default)
    else {
        val unit = UnitUtil.getScale(value)
        val number = BlsFormat.format("%.3f", value / unit).toDouble()
        stringValue = number.toString() + UnitUtil.getUnitByScale(unit)
    }
    return stringValue
}

fun formatReportData(value: Double?): String {
    val stringValue: String
    if (null == value) stringValue = id2String(R.string.market_value_default)
    else stringValue = BlsFormat.format("%.3f", value).toDouble().toString()
    return stringValue
}
