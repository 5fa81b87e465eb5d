package com.evretra.bls.uilib.utils.time

import java.util.Calendar

/**
 * Calendar questions about timestamps, in the device time zone.
 */
object BlsCalendarUtils {

    /** Whether the timestamp (ms) falls in the current year; false for null. */
    @JvmStatic
    fun isCurrentYear(timestamp: Long?): Boolean {
        if (timestamp == null) return false
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
    }
}
