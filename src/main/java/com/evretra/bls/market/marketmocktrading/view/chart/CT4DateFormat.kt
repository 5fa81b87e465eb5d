/*
 * Supplies date patterns and formatters for chart time labels. Two patterns are worked out again
 * on each read from the current language settings. Each formatting call builds a new
 * SimpleDateFormat in the default locale and returns null when the format is blank or the date is
 * null.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import com.evretra.bls.uilib.utils.LanguageUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CT4DateFormat {

    const val FORMAT_FINAL_yyyyMMdd = "yyyyMMdd"
    val FORMAT_MMdd = "MM:dd"
    val FORMAT_HHmm = "HH:mm"
    val FORMAT_HHmmss = "HH:mm:ss"
    val FORMAT_MM_ddHHmm: String
        get() = if (LanguageUtil.isChangeLanguage())  "MM/dd HH:mm" else "MMM dd HH:mm"
    val FORMAT_yyyy_MM_dd_HH_mm_ss: String
        get() = when (LanguageUtil.getServerLanguageId()) {
            // Server language ids 1 and 2 get year-first order; any other id gets month-first.
            1, 2 -> "yyyy/MM/dd HH:mm:ss"
            else -> "MM/dd/yyyy HH:mm:ss"
        }

    fun simpleDateFormat(format: String?, locale: Locale?) = SimpleDateFormat(format, locale)

    fun defaultDateFormat(format: String) = SimpleDateFormat(format, Locale.getDefault())

    fun formatDate(d: Date?, format: String?): String? {
        if (d == null || format.isNullOrBlank()) return null
        return defaultDateFormat(format).format(d)
    }

    fun formatDate(timeInMillis: Long, format: String?): String? {
        if (format.isNullOrBlank()) return null
        return defaultDateFormat(format).format(timeInMillis)
    }

    fun formatDateInSecond(timeInMillis: Long, format: String?): String? {
        if (format.isNullOrBlank()) return null
        // Input is in seconds and is scaled to milliseconds, so 60 becomes 60000 before
        // formatting.
        return defaultDateFormat(format).format(timeInMillis * 1000)
    }

}
