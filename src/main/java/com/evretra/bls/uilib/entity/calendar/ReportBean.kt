/*
 * Report cell whose raw value string can be read as a Long, or as scaled two-decimal text with a
 * unit suffix.
 */
package com.evretra.bls.uilib.entity.calendar

import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat

class ReportBean(val rawValue: String, val ratio: String?) {
    fun rawValueAsLong(): Long? = try {
        rawValue.toLong()
    } catch (e: Exception) {
        null
    }

    fun rawValueIfNeedFormat(): String {
        // Strings that do not parse as numbers come back unchanged instead of formatted.
        val temp = rawValue.toDoubleOrNull() ?: return rawValue
        return getStr(temp)
    }

    fun getStr(temp: Double): String {
        val scale = UnitUtil.getScale(temp)
        // Divides by the scale UnitUtil picks for the value, formats the quotient to two decimals,
        // then appends that scale's unit.
        return "${BlsFormat.format("%.2f", temp / scale)}${UnitUtil.getUnitByScale(scale)}"
    }
}
