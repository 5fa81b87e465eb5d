package com.evretra.bls.uilib.utils.time

import java.util.Calendar

// Function forms of the Calendar fields of CalendarExt.kt (calendar.getYear(), calendar.setMonth(m)).
// They live in their own file because the properties there compile to the same JVM names.

fun Calendar.getYear(): Int = get(Calendar.YEAR)

/** 0 ~ 11. */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)

fun Calendar.getSecond(): Int = get(Calendar.SECOND)

fun Calendar.setYear(year: Int) = set(Calendar.YEAR, year)

/** 0 ~ 11. */
fun Calendar.setMonth(month: Int) = set(Calendar.MONTH, month)

fun Calendar.setDayOfMonth(day: Int) = set(Calendar.DAY_OF_MONTH, day)

fun Calendar.setHour(hour: Int) = set(Calendar.HOUR_OF_DAY, hour)

fun Calendar.setMinute(minute: Int) = set(Calendar.MINUTE, minute)

fun Calendar.setSecond(second: Int) = set(Calendar.SECOND, second)

fun Calendar.setMillisecond(millisecond: Int) = set(Calendar.MILLISECOND, millisecond)

/** 00:00:00.000 of the calendar's day, in ms; the calendar is moved there. */
fun Calendar.getDailyStartTime(): Long = dailyStartTime

/** 23:59:59.999 of the calendar's day, in ms; the calendar is moved there. */
fun Calendar.getDailyEndTime(): Long = dailyEndTime
