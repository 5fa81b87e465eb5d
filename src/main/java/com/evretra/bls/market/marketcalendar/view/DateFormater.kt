package com.evretra.bls.market.marketcalendar.view

import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date

class DateFormater {
    var timeZone: String = ""

    fun setUtc(utc: Float) {
        // timeZone stays empty until this is called.
        timeZone = "GMT" + KLineMpHelper.utcToTimeZone(utc)
    }

    fun customFormatLabel(date: Date): String {
        return BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatHm()).format(date)
    }
}
