package com.evretra.bls.uilib.utils.time

import java.util.Calendar

// Call forms getYear(calendar), getMonth(calendar), getDayOfYear(calendar); apart from the
// extension forms, which take the same JVM names.

fun getYear(calendar: Calendar): Int = calendar.get(Calendar.YEAR)

/** 0 ~ 11. */
fun getMonth(calendar: Calendar): Int = calendar.get(Calendar.MONTH)

fun getDayOfYear(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_YEAR)
