/*
 * Turns epoch-millisecond timestamps and durations into display text: relative labels ("just now",
 * minutes, hours, yesterday, a date), chat list and chat detail stamps, average holding times and
 * call durations. The relative functions first measure the gap to getMills, then use calendar-day
 * checks (sameDay, isYesterday, sameYear) to pick either a localized resource string from
 * BLResUtils or a BLDateFormat pattern. LanguageUtil chooses the English and Arabic variants. The
 * object keeps no mutable state, and each call builds fresh Calendar instances in the default time
 * zone, except the isSameDay overload that takes a TimeZone.
 */
package com.evretra.bls.uilib.utils.time

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatHm
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatMd
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatMdHm
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatTime
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatYMD
import com.evretra.bls.uilib.utils.time.BLDateFormat.formatYMDHm
import com.galvenia.common.utils.BLResUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

object TimeUtils {

    /**
     * Indexed 0 to 11, so getAbbreviationMonth throws ArrayIndexOutOfBoundsException for any month
     * outside that range.
     */
    val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun","Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    /**
     * Durations in milliseconds, compared against the difference between getMills and a timestamp.
     */
    private const val ONE_MINUTE = 60 * 1000L
    private const val ONE_HOUR = 60 * ONE_MINUTE
    private const val ONE_DAY = 24 * ONE_HOUR

    /**
     * Two server time strings shown as year-month-day, joined by ~.
     */
    /**
     * A server time string ("yyyy-MM-dd HH:mm:ss") as epoch millis; null, empty or unparsable
     * gives 0.
     */
    @JvmStatic
    fun convertDateToTimestamp(date: String?): Long =
        if (date.isNullOrEmpty()) 0L else BLDateFormat.toTimestamp(date)

    @JvmStatic
    fun formatYmdRange(startTime: String, endTime: String): String {
        // Parses each string directly with BLDateFormat.toTimestamp and does not take the
        // null/empty shortcut of convertDateToTimestamp.
        return "${formatTime(BLDateFormat.toTimestamp(startTime), formatYMD)}~${
            formatTime(BLDateFormat.toTimestamp(endTime), formatYMD)
        }"
    }

    @JvmStatic
    fun getMills(): Long {
        // Every "now" in the relative-time functions comes from here, so all of them share one
        // clock source.
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun getStr(millis: Long): String {
        // A timestamp in the future gives a negative difference, which is below ONE_MINUTE and so
        // shows as "just now".
        val timeDiff = getMills() - millis
        if (timeDiff < ONE_MINUTE) { // 一分钟内
            return BLResUtils.getString(R.string.uilib_time_just_now)
        } else if (timeDiff < ONE_HOUR) {
            return adjustEn(R.string.uilib_time_minutes_format, (timeDiff / ONE_MINUTE).toInt())
        } else {
            val date = Calendar.getInstance()
            date.timeInMillis = millis
            val now = Calendar.getInstance()
            now.timeInMillis = getMills()
            return if (sameDay(date, now)) {
                // Example: 90 minutes ago on the same day gives 5,400,000 / 3,600,000 = 1, and
                // adjustEn then drops the plural in English.
                adjustEn(R.string.uilib_time_hour_format, (timeDiff / ONE_HOUR).toInt())
            } else if (isYesterday(now, date)) {
                yesterday(date)
            } else {
                if (sameYear(now, date)) {
                    // English shows only month and day for earlier days this year, while other
                    // languages also show hour and minute.
                    if (!LanguageUtil.isEn()) formatTime(date.timeInMillis, formatMdHm) else formatTime(
                        date.timeInMillis, formatMd
                    )
                } else {
                    formatTime(date.timeInMillis, formatYMD)
                }
            }
        }
    }

    @JvmStatic
    fun getSignalStr(millis: Long): String {
        val timeDiff = getMills() - millis
        if (timeDiff < ONE_MINUTE) { // 一分钟内
            return BLResUtils.getString(R.string.uilib_time_just_now)
        } else if (timeDiff < ONE_HOUR) {
            return adjustEn(R.string.uilib_time_minutes_format, (timeDiff / ONE_MINUTE).toInt())
        } else {
            val date = Calendar.getInstance()
            date.timeInMillis = millis
            val now = Calendar.getInstance()
            now.timeInMillis = getMills()
            return if (sameDay(date, now)) {
                adjustEn(R.string.uilib_time_hour_format, (timeDiff / ONE_HOUR).toInt())
            } else if (isYesterday(now, date)) {
                // Differs from getStr here and below: yesterday in English shows month, day and
                // time, and older dates always include the time.
                signalYesterday(date)
            } else {
                if (sameYear(now, date)) {
                    formatTime(date.timeInMillis, formatMdHm)
                } else {
                    formatTime(date.timeInMillis, formatYMDHm)
                }
            }
        }
    }

    private fun signalYesterday(date: Calendar): String {
        return if (!LanguageUtil.isEn()) {
            // Arabic puts the zero-padded time before the yesterday word (format argument " ").
            // Other languages insert the time into the resource, e.g. 9:05 becomes "09:05".
            if (LanguageUtil.isAr()) {
                (if(date.hour < 10) "0" else "") + date.hour+":" + (if(date.minute < 10) "0" else "") + date.minute + " " +
                        String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format), " ")
            }else{
                String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format),""+(if(date.hour < 10) "0" else "") +date.hour+":" +(if(date.minute < 10) "0" else "")+date.minute)
            }
        } else {
            formatTime(date.timeInMillis, formatMdHm)
        }

    }

    /**
     * 英文且数量小于 2 时，去掉复数的 “s”
     */
    private fun adjustEn(strId: Int, size: Int): String {
        return if (LanguageUtil.isEn() && size < 2) {
            val content = String.format(BLResUtils.getString(strId), size.toString())
            // Removes every lowercase "s" in the formatted text, not only a trailing plural one.
            content.replace("s", "")
        } else {
            String.format(BLResUtils.getString(strId), size.toString())
        }
    }

    private fun yesterday(date: Calendar): String {
        if (!LanguageUtil.isEn()) {
            return if(LanguageUtil.isAr()){
                (if(date.hour < 10) "0" else "") + date.hour+":" + (if(date.minute < 10) "0" else "") + date.minute + " " +
                        String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format), " ")
            }else{
                String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format),""+(if(date.hour < 10) "0" else "") +date.hour+":" +(if(date.minute < 10) "0" else "")+date.minute)
            }

        }
        // English yesterday carries no time: the format gets an empty argument, and the leftover
        // whitespace is trimmed.
        return String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format), "").trim { it <= ' ' }
    }

    fun isYesterday(cur: Calendar, other: Calendar): Boolean {
        // 以 cur 的前一天比较，跨年时也能正确判断
        val previous = cur.clone() as Calendar
        previous.add(Calendar.DAY_OF_YEAR, -1)
        return getYear(other) == getYear(previous) && getDayOfYear(other) == getDayOfYear(previous)
    }

    @JvmStatic
    fun isSameDay(cur: Long, other: Long): Boolean {
        val curCal = Calendar.getInstance()
        curCal.timeInMillis = cur
        val otherCal = Calendar.getInstance()
        otherCal.timeInMillis = other
        return sameDay(curCal, otherCal)
    }

    @JvmStatic
    fun isSameDay(cur: Long, other: Long, timeZone: TimeZone?): Boolean {
        val curCal = Calendar.getInstance()
        curCal.timeInMillis = cur
        //时区不为空时才设置
        if (null != timeZone) curCal.timeZone = timeZone

        val otherCal = Calendar.getInstance()
        otherCal.timeInMillis = other
        //时区不为空时才设置
        if (null != timeZone) otherCal.timeZone = timeZone

        return sameDay(curCal, otherCal)
    }

    @JvmStatic
    fun isToday(other: Long): Boolean {
        val otherCal = Calendar.getInstance()
        otherCal.timeInMillis = other
        // A fresh Calendar holds the current time in the default zone, unlike getMills-based
        // checks elsewhere.
        val today = Calendar.getInstance()
        return sameDay(today, otherCal)
    }


    @JvmStatic
    fun getMonthInEnglishStr(calendar: Calendar): String {
        return months[getMonth(calendar)]
    }

    @JvmStatic
    fun getAbbreviationMonth(month: Int): String{
        return months[month]
    }

    @JvmStatic
    fun getChatListTime( time: Long): String {
        val now = Calendar.getInstance()
        now.timeInMillis = getMills()

        val date = Calendar.getInstance()
        date.timeInMillis = time
        return if (sameDay(date, now)) {
            val format = BLDateFormat.getSimpleDateFormat(formatHm)
            format.format(Date(time))
        } else if (isYesterday(now, date)) {
            // The yesterday word with an empty argument, not trimmed as in yesterday().
            String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format),"")
        } else {
            val format = BLDateFormat.getSimpleDateFormat(formatYMD)
            format.format(Date(time))
        }
    }

    @JvmStatic
    fun getChatDetailTime( time: Long): String {
        val now = Calendar.getInstance()
        now.timeInMillis = getMills()

        val date = Calendar.getInstance()
        date.timeInMillis = time

        return if (sameDay(date, now)) {
            val format = BLDateFormat.getSimpleDateFormat(formatHm)
            format.format(Date(time))
        } else if (isYesterday(now, date)) {
            val format = BLDateFormat.getSimpleDateFormat(formatHm)
            // Joins the yesterday word and the hour-minute time with no separator beyond what the
            // resource string contains.
            String.format(BLResUtils.getString(R.string.uilib_time_yesterday_format),"") + format.format(Date(time))
        } else {
            val format = BLDateFormat.getSimpleDateFormat(formatYMDHm)
            format.format(Date(time))
        }
    }

    /**
     * 平均持仓时长, given in seconds, in the unit the strategy statistics page uses: under an hour
     * whole minutes (rounded up), under a day hours with one decimal, under ten days days with one
     * decimal, from then on whole days. withUnit appends getOpenTimeOnlyUnit; null gives "- -".
     */
    fun getOpenTime(seconds: Double?, withUnit: Boolean = true): String {
        if (seconds == null) return "- -"
        val value = when {
            // Example: 5,400 seconds is 90 minutes, which is not under 60. It is 1.5 hours, under
            // 24, so this gives 1.5 with one decimal.
            seconds / 60 < 60 -> GlobalUnitFormatUtils.getFormatValueUp(seconds / 60, 0)
            seconds / 3600 < 24 -> GlobalUnitFormatUtils.getFormatValue(seconds / 3600, 1)
            seconds / 86400 < 10 -> GlobalUnitFormatUtils.getFormatValue(seconds / 86400, 1)
            else -> GlobalUnitFormatUtils.getFormatValue(seconds / 86400, 0)
        }
        // The unit is concatenated without a space. Its thresholds must stay in step with the ones
        // above, and the day unit covers both day branches.
        return if (withUnit) value + getOpenTimeOnlyUnit(seconds) else value
    }

    /** The unit word getOpenTime picks for this many seconds: minute, hour or day. */
    fun getOpenTimeOnlyUnit(seconds: Double): String = BLResUtils.getString(
        when {
            // Same minute and hour boundaries as getOpenTime, e.g. 5,400 seconds picks the hour
            // unit.
            seconds / 60 < 60 -> R.string.common_unit_minute
            seconds / 3600 < 24 -> R.string.common_unit_hour
            else -> R.string.common_unit_day
        }
    )

    /**
     * Thresholds count mills in seconds: under 60 gives "s", under 3,600 gives rounded minutes (90
     * gives 2 min, 3,599 gives 60 min).
     */
    fun avgPositionTime(mills: Long): String{
        return when{
            mills < 60 -> {
               "$mills s"
            }
            mills < 3600 -> {
                val minutes = (mills/60.0).roundToInt()
                "$minutes min"
            }
            else -> {
                // The English locale and the "#.0" pattern always give a dot and one decimal, e.g.
                // 7,200 gives "2.0 h".
                val formatter = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
                formatter.applyPattern("#.0")
                when {
                    mills < 48 * 3600 -> {
                        val hours = formatter.format(mills/3600.0)
                        "$hours h"
                    }
                    // Months are taken as 30 days and years as 365 days: the month branch starts
                    // at 7,776,000 and the year branch at 63,072,000.
                    mills < 3 * 30 * 24 * 3600 -> {
                        val days = formatter.format(mills/(24*3600.0))
                        "$days d"
                    }
                    mills < 2 * 365 * 24 * 3600 -> {
                        val months = formatter.format(mills/(30 * 24 * 3600.0))
                        "$months m"
                    }
                    else -> {
                        val years = formatter.format(mills/(365 * 24 * 3600.0))
                        "$years y"
                    }
                }
            }
        }
    }

    /**
     * 格式化通话时间
     * @param millisecond 通话时间 ms
     * @return 格式化后的通话时间，>1小时 的则格式为 00:00:00，<60分钟 的则格式为 00:00
     */
    fun formatCallTime(millisecond: Long): String {
        // Example: 3,725,000 ms gives 3,725 s, which is hour 1, minute 2, second 5, so "01:02:05".
        // Under an hour, minutes and seconds only.
        val time = millisecond / 1000
        val seconds = time % 60
        val minutes = time % 3600 / 60
        val hour = time / 3600
        return if (hour > 0) {
            "%02d:%02d:%02d".format(Locale.ENGLISH, hour, minutes, seconds)
        } else {
            "%02d:%02d".format(Locale.ENGLISH, minutes, seconds)
        }
    }

    /**
     * Example: 3,725 gives min 62, sec 5, hour 1, sMin 2, so "01:02:05". 59 gives "00:59". Unlike
     * formatCallTime, this formats with the default locale.
     */
    fun seconds2Time(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        val hour = min / 60
        val sMin = min % 60
        val time =
            if (hour<1) {
                String.format(
                    "%02d:%02d",
                    sMin,
                    sec
                )
            }else{
                String.format(
                    "%02d:%02d:%02d",
                    hour,
                    sMin,
                    sec
                )
        }
        return time
    }

}
