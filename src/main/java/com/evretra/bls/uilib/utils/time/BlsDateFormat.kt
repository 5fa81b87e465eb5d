/*
 * Builds date formatters and formats, parses and shifts millisecond timestamps for the UI layer.
 * Every formatting call makes a new SimpleDateFormat, so no formatter state is shared between
 * calls. Locale comes from dateLocale, which depends on the current language type from
 * LanguageUtil. The pattern properties read BLDateFormat on every access, so they follow whatever
 * it returns at call time. The day start/end helpers use the device's default time zone.
 */
package com.evretra.bls.uilib.utils.time

import com.evretra.bls.uilib.utils.LanguageUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// 全局格式化日期的实现处，严禁其他地方重复定义 SimpleDateFormat
object BlsDateFormat {

    /**
     * Fixed Asia/Shanghai zone; convertTimeToUTC8 compares its id with the default zone and uses
     * it to reinterpret wall-clock text.
     */
    @JvmStatic
    val UTC8TimeZone: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

    /**
     * @param format 时间格式
     * @param locale 语言
     */
    @JvmStatic
    fun simpleDateFormat(format: String?, locale: Locale?): SimpleDateFormat {
        return SimpleDateFormat(format, locale)
    }

    /**
     * @param format 时间格式
     * @return 获取以当前语言决定的 SimpleDateFormat
     */
    @JvmStatic
    fun defaultDateFormat(format: String): SimpleDateFormat {
        // Locale follows dateLocale, so the same pattern can render differently when the language
        // type is 6.
        return SimpleDateFormat(format, dateLocale)
    }

    /**
     * @param format 时间格式
     * @return 获取固定 UTC +8 时区的 SimpleDateFormat
     */
    @JvmStatic
    fun dateFormatOfUTC8(format: String): SimpleDateFormat {
        // Uses the system default locale rather than dateLocale, with the zone forced to
        // Asia/Shanghai.
        return SimpleDateFormat(format, Locale.getDefault()).apply {
            timeZone = UTC8TimeZone
        }
    }


    @JvmStatic
    fun formatDate(d: Date?, format: String?): String? {
        // Returns null instead of throwing when there is no date or the pattern is null, empty or
        // whitespace-only.
        if (d == null || format.isNullOrBlank()) {
            return null
        }
        return defaultDateFormat(format).format(d)
    }

    @JvmStatic
    fun formatDate(timeInMillis: Long, format: String?): String? {
        if (format.isNullOrBlank()) {
            return null
        }

        return defaultDateFormat(format)
            .format(timeInMillis)
    }

    /**
     * 自定义时间格式
     */
    @JvmStatic
    fun format(timeInMillis: Long, format: String): String {
        // Unlike the formatDate overloads, this has no null checks and always returns a string.
        return defaultDateFormat(format).format(timeInMillis)
    }

    /**
     * 自定义时间格式
     */
    @JvmStatic
    fun formatDate(timeInMillis: Long, format: String?, timezoneStr: String): String? {
        val date = Date(timeInMillis)
        val simpleDateFormat = defaultDateFormat(format!!)
        // An id that TimeZone does not recognise falls back to GMT rather than failing.
        simpleDateFormat.timeZone = TimeZone.getTimeZone(timezoneStr)
        return simpleDateFormat.format(date)
    }

    /**
     * 语言类型 9、11 使用月份缩写，其他语言直接使用数字
     */
    @JvmStatic
    fun formatCalendarMonth(month: Int): String {
        // Month is 1-based here. Under types 9 and 11, 8 gives "Ogos"; any value outside 1 to 11,
        // including 0 or 13, gives "Dis". Other types return the number as text, such as "8".
        val monthStr = when (LanguageUtil.getCurrentLanguageType()) {
            9,
            11 -> {
                when (month) {
                    1 -> "Jan"
                    2 -> "Feb"
                    3 -> "Mar"
                    4 -> "Apr"
                    5 -> "Mei"
                    6 -> "Jun"
                    7 -> "Jul"
                    8 -> "Ogos"
                    9 -> "Sep"
                    10 -> "Okt"
                    11 -> "Nov"
                    else -> "Dis"
                }
            }

            else -> month.toString()
        }
        return monthStr
    }

    /**
     * Getter rather than stored value, so each read asks BLDateFormat again.
     */
    val FINAL_GLOBAL_YYYY_MM_dd: String get() = BLDateFormat.getFormatYMD()


    val FINAL_GLOBAL_MM_dd: String get() = BLDateFormat.getFormatMd()


    val FINAL_GLOBAL_MM_dd_HH_mm: String get() = BLDateFormat.getFormatMdHm()


    @JvmStatic
    val FORMAT: String
        get() = BLDateFormat.getFormatYMDHms()

    @JvmStatic
    val FORMAT_yyyy_MM_dd_HH_mm: String get() = FORMAT_yyyy_MMM_dd_HH_mm

    @JvmStatic
    val FORMAT_yyyy_MMM_dd_HH_mm: String get() = BLDateFormat.getFormatYMDHm()

    @JvmStatic
    val FORMAT_yyyy_MM: String get() = BLDateFormat.getFormatYM()


    @JvmStatic
    val FORMAT_MMdd: String get() = BLDateFormat.getFormatMd()

    @JvmStatic
    val FORMAT_MM_dd: String get() = BLDateFormat.getFormatMd()

    @JvmStatic
    val FORMAT_MM_dd_2: String get() = BLDateFormat.getFormatMd2()


    @JvmStatic
    val FINAL_yyyy_MM_dd: String get() = BLDateFormat.getFormatYMD()


    @JvmStatic
    val FORMAT_yyyy_MM_dd: String get() = FORMAT_yyyy_MMM_dd

    @JvmStatic
    val FORMAT_yyyy_MM_dd2: String get() = BLDateFormat.getFormatYMD()


    @JvmStatic
    val FORMAT_yyyy_MMM_dd: String get() = BLDateFormat.getFormatYMD()


    @JvmStatic
    val FORMAT_CHART_YYYY_MM_DD: String get() = BLDateFormat.getFormatChartYMD()


    @JvmStatic
    val FORMAT_MMMdd: String get() = BLDateFormat.getFormatMd()


    @JvmStatic
    val FORMAT_HHmm: String get() = BLDateFormat.getFormatHm()


    @JvmStatic
    val FORMAT_HHmmss: String get() = BLDateFormat.getFormatHms()


    @JvmStatic
    val FORMAT_YYYYMMddHHmmss_REGULAR: String get() = BLDateFormat.getFormatYMDHm()


    @JvmStatic
    val FORMAT_MM_ddHHmm_2: String get() = BLDateFormat.getFormatMdHm()


    @JvmStatic
    val FORMAT_MM_ddHHmm: String get() = BLDateFormat.getFormatMdHm()


    @JvmStatic
    val FORMAT_MM_ddHHmmss: String get() = BLDateFormat.getFormatMdHms()


    // Kotlin callers also use these getters in plain function form (JVM names kept apart).
    @JvmName("formatOf") fun getFORMAT(): String = FORMAT
    @JvmName("formatHHmmOf") fun getFORMAT_HHmm(): String = FORMAT_HHmm
    @JvmName("formatMMddHHmmOf") fun getFORMAT_MM_ddHHmm(): String = FORMAT_MM_ddHHmm
    @JvmName("formatMMddOf") fun getFORMAT_MMdd(): String = FORMAT_MMdd
    @JvmName("formatYyyyMMMddOf") fun getFORMAT_yyyy_MMM_dd(): String = FORMAT_yyyy_MMM_dd
    @JvmName("formatYyyyMMMddHHmmOf") fun getFORMAT_yyyy_MMM_dd_HH_mm(): String = FORMAT_yyyy_MMM_dd_HH_mm

    @JvmStatic
    fun getDayEndTime(time: Long): Long {
        // Default zone and calendar. For 10:30 on a given day, the fields become 23:59:59.999 of
        // that same local day.
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time.time
    }

    @JvmStatic
    fun getDayStartTime(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        // Clearing all four fields gives the first millisecond of the local day containing the
        // timestamp.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time
    }

    @JvmStatic
    fun convertTimeToUTC8(time: Long): Long {
        // 获取当前的时区
        val currentTimeZone = TimeZone.getDefault()
        // Zones are matched by id only; a different id with the same offset still goes through the
        // reformatting below.
        if (currentTimeZone.id == UTC8TimeZone.id) {
            // 不用更改时间
            return time
        }
        var timeUTC8 = time
        // 该时间是 currentTimeZone 时区基础的时间戳
        val formatDate = formatDate(time, FORMAT)
        if (formatDate != null) {
            try {
                // 设置 format 的时区是 UTC+8
                val formatter = dateFormatOfUTC8(FORMAT)
                val date = formatter.parse(formatDate)
                if (date != null) {
                    // 该时间戳已经是 UTC+8 时区的时间戳
                    timeUTC8 = date.time
                }
            } catch (e: Exception) {
                // On a parse failure the exception is only printed and the original timestamp is
                // returned unchanged.
                e.printStackTrace()
            }
        }
        return timeUTC8
    }

    @JvmStatic
    fun stringToLong(time: String, format: String): Long {
        // Uses the default locale and zone. It returns 0 only if parse yields null; unparseable
        // text throws.
        return SimpleDateFormat(format).parse(time)?.time ?: 0L
    }

    @JvmStatic
    val dateLocale: Locale
        get() {
            // 语言类型 6 固定使用 Locale.US，其他情况使用系统默认
            return if (LanguageUtil.getCurrentLanguageType() == 6) {
                // Only language type 6 forces Locale.US; every other type uses the system default.
                Locale.US
            } else {
                Locale.getDefault()
            }
        }

}
