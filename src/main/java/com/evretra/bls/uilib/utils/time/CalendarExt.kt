package com.evretra.bls.uilib.utils.time

import java.util.Calendar

/**
 * 年 [Calendar.YEAR]
 */
var Calendar.year: Int
    /**
     * 获取年份
     */
    get() = get(Calendar.YEAR)
    /**
     * 设置年份
     */
    set(year) = set(Calendar.YEAR, year)

/**
 * 月份 [Calendar.MONTH] 取值为 0 ~ 11,即 1 月取到的值是 0
 */
var Calendar.month: Int
    /**
     * 获取月份
     */
    get() = get(Calendar.MONTH)
    /**
     * 设置月份
     */
    set(month) = set(Calendar.MONTH, month)

/**
 * 一月中的第几天 [Calendar.DAY_OF_MONTH] 取值为 1 ~ 31,即每月的第一天取到的值是 1
 */
var Calendar.dayOfMonth: Int
    /**
     * 获取一月中的第几天
     */
    get() = get(Calendar.DAY_OF_MONTH)
    /**
     * 设置一月中的第几天
     */
    set(day) = set(Calendar.DAY_OF_MONTH, day)

/**
 * 一年中的第几天 [Calendar.DAY_OF_YEAR]   取值为 1 ~ 366,即每年的 1 月第一天取到的值是 1
 */
var Calendar.dayOfYear: Int
    /**
     * 获取一年中的第几天
     */
    get() = get(Calendar.DAY_OF_YEAR)
    /**
     * 设置一年中的第几天
     */
    set(day) = set(Calendar.DAY_OF_YEAR, day)

/**
 * 一天中的小时 [Calendar.HOUR_OF_DAY] 取值为 0 ~ 23,即 0 点时取到的值是 0
 */
var Calendar.hour: Int
    /**
     * 获取小时
     */
    get() = get(Calendar.HOUR_OF_DAY)
    /**
     * 设置小时
     */
    set(hour) = set(Calendar.HOUR_OF_DAY, hour)

/**
 * 一小时中的第几分钟 [Calendar.MINUTE]
 */
var Calendar.minute: Int
    /**
     * 获取分钟
     */
    get() = get(Calendar.MINUTE)
    /**
     * 设置分钟
     */
    set(minute) = set(Calendar.MINUTE, minute)

/**
 * 一分钟中的秒 [Calendar.SECOND]
 */
var Calendar.second: Int
    /**
     * 获取秒
     */
    get() = get(Calendar.SECOND)
    /**
     * 设置秒
     */
    set(second) = set(Calendar.SECOND, second)

/**
 * 当前周的周几 [Calendar.DAY_OF_WEEK] 星期日取得到的值是 1
 */
var Calendar.dayOfWeek: Int
    /**
     * 获取当前周的周几
     */
    get() = get(Calendar.DAY_OF_WEEK)
    /**
     * 设置当前周的周几
     */
    set(day) = set(Calendar.DAY_OF_WEEK, day)

/**
 * Calendar 是否是同一年
 */
fun Calendar.sameYear(other: Calendar): Boolean {
    return year == other.year
}

/**
 * Calendar 是否是同一年
 */
fun Calendar.sameYear(time: Long): Boolean {
    val other = Calendar.getInstance()
    other.timeInMillis = time
    return sameYear(other)
}

/**
 * Calendar 是否是同一天
 */
fun Calendar.sameDay(other: Calendar?): Boolean {
    if (other == null) {
        return false
    }
    return year == other.year && month == other.month && dayOfMonth == other.dayOfMonth
}

// Callers also use the plain two-argument form (JVM names kept apart from the extensions).
@JvmName("sameYearOf") fun sameYear(cur: Calendar, other: Calendar): Boolean = cur.sameYear(other)
@JvmName("sameDayOf") fun sameDay(cur: Calendar, other: Calendar?): Boolean = cur.sameDay(other)

/**
 * Calendar 是否是同一天
 */
fun Calendar.sameDay(time: Long): Boolean {
    val other = Calendar.getInstance()
    other.timeInMillis = time
    return sameDay(other)
}

/**
 * Calendar 是否是同一月
 */
fun Calendar?.sameMonth(other: Calendar?): Boolean {
    return this != null && other != null && year == other.year && month == other.month
}

/**
 * Calendar 是否是同一月
 */
fun Calendar.sameMonth(time: Long): Boolean {
    val other = Calendar.getInstance()
    other.timeInMillis = time
    return sameMonth(other)
}

/**
 * 年、月、日依次拼接，不补零
 */
fun Calendar.toYYYYMMDD(): String {
    return "" + year + (month + 1) + dayOfMonth
}


/**
 * 时间戳的当日时间0点整毫秒级
 */
val Calendar.dailyStartTime: Long
    get() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.MILLISECOND, 0)
        return timeInMillis
    }

/**
 * 时间戳的当日时间23时59分59秒毫秒级
 */
val Calendar.dailyEndTime: Long
    get() {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.SECOND, 59)
        set(Calendar.MINUTE, 59)
        set(Calendar.MILLISECOND, 999)
        return timeInMillis
    }
