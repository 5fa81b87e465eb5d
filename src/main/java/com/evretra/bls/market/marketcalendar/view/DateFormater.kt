/*
 * Formats dates as hour-minute labels, optionally in a GMT-based zone built from a float offset
 * via setUtc.
 */
package com.evretra.bls.market.marketcalendar.view

import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date
import java.util.TimeZone

class DateFormater {
    /**
     * Stays empty until setUtc is called.
     */
    var timeZone: String = ""

    fun setUtc(utc: Float) {
        timeZone = "GMT" + KLineMpHelper.utcToTimeZone(utc)
    }

    fun customFormatLabel(date: Date): String {
        val format = BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatHm())
        // While the zone is empty, the formatter keeps its default zone.
        if (timeZone.isNotEmpty()) format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(date)
    }
}
