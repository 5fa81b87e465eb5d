/*
 * Converts a timestamp so that its wall-clock reading in the device's default zone becomes the
 * same wall-clock reading in the market's time zone. It returns the timestamp unchanged when no
 * zone is known for the main type.
 */
@file:JvmName("SplitStockModelKt")

package com.evretra.bls.news.calendartab.splitstock

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun BaseCalendarTabMvp.IModel.transitionTimeZone(mainType: String, time: Long): Long {
    // UTC offsets are rewritten as GMT because TimeZone.getTimeZone only parses custom offsets in
    // GMT form and otherwise falls back to GMT.
    val timeZone = CalendarSuspendItemDecoration.getTimeZone(mainType)?.replace("UTC", "GMT")
    var curDateStr = time
    if (timeZone != null) {
        // The pattern has no milliseconds, so they are dropped. For example, with the device at
        // GMT+8 and the market at GMT-5, a local 09:00:00 becomes 09:00:00 in GMT-5, which is 13
        // hours later.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 先把时间按本地默认时区转换为字符串
        val dateStr = sdf.format(Date(time))
        // 再把时间转换为对应时区的时间
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        curDateStr = sdf.parse(dateStr)?.time ?: curDateStr
    }
    return curDateStr
}
