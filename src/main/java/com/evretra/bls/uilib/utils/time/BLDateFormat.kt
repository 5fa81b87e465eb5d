/*
 * Chooses date and time patterns by the current language type and builds SimpleDateFormat
 * instances from them. Each pattern property is a getter that asks LanguageUtil on every read, so
 * a new language type shows up on the next call with no reset. formatChartYMD, formatYMD2,
 * formatYM2, formatMdHm2 and formatMdChart reuse a base pattern and differ only for type 6.
 * getSimpleDateFormatInstance builds the formatter for every formatting, parsing and timestamp
 * helper here except stringToLong, so its English digits apply to all of them. A block of @JvmName
 * functions exposes the same calls in plain form.
 */
package com.evretra.bls.uilib.utils.time

import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.utils.BLTimeUtils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date patterns per language type as returned by [LanguageUtil.getCurrentLanguageType].
 */
object BLDateFormat {

    /**
     * English digits for every date pattern, whatever the locale
     */
    private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.ENGLISH)

    /**
     * Example: type 4 puts the time first, "HH:mm:ss, dd/MM/yyyy", while any type not listed, such
     * as 3, gets the month-name-first pattern in the else branch.
     */
    @JvmStatic
    val formatYMDHms: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "yyyy-MM-dd HH:mm:ss"
            }
            6 -> {
                "dd MMM yyyy, HH:mm:ss"
            }

            7, 8 -> {
                "dd MMM yyyy HH:mm:ss"
            }

            14 -> {
                "dd MMM, yyyy HH:mm:ss"
            }

            4 -> {
                "HH:mm:ss, dd/MM/yyyy"
            }
            16 -> {
                "dd.MM.yyyy HH:mm:ss"
            }
            5, 17 -> {
                "dd/MM/yyyy HH:mm:ss"
            }

            else -> {
                "MMM dd, yyyy HH:mm:ss"
            }
        }

    /**
     * Same layout per type as formatYMDHms with the seconds removed.
     */
    @JvmStatic
    val formatYMDHm: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "yyyy-MM-dd HH:mm"
            }
            6 -> {
                "dd MMM yyyy, HH:mm"
            }

            7, 8 -> {
                "dd MMM yyyy HH:mm"
            }
            14 -> {
                "dd MMM, yyyy HH:mm"
            }

            4 -> {
                "HH:mm, dd/MM/yyyy"
            }
            16 -> {
                "dd.MM.yyyy HH:mm"
            }
            5, 17 -> {
                "dd/MM/yyyy HH:mm"
            }

            else -> {
                "MMM dd, yyyy HH:mm"
            }
        }

    /**
     * Unlike the time patterns, type 9 has its own order here, and type 5 shares the slash pattern
     * with type 4.
     */
    @JvmStatic
    val formatYMD: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {

            6, 7, 8 -> {
                "dd MMM yyyy"
            }

            9 -> {
                "MMM yyyy dd"
            }

            14 -> {
                "dd MMM, yyyy"
            }

            4, 5 -> {
                "dd/MM/yyyy"
            }
            16 -> {
                "dd.MM.yyyy"
            }
            17 -> {
                "dd/MM/yyyy"
            }

            1, 2 -> {
                "yyyy-MM-dd"
            }

            else -> {
                "MMM dd, yyyy"
            }
        }

    @JvmStatic
    val formatChartYMD: String
        get() {
            // Only type 6 differs from formatYMD, switching to all digits; formatYMD2 below
            // returns exactly the same patterns.
            if (LanguageUtil.getCurrentLanguageType() == 6) {
                return "dd/MM/yyyy"
            }
            return formatYMD
        }

    @JvmStatic
    val formatYMD2: String
        get() {
            if (LanguageUtil.getCurrentLanguageType() == 6) {
                return "dd/MM/yyyy"
            }
            return formatYMD
        }

    @JvmStatic
    val formatYM: String
        get() {
            // The starting value is replaced in every branch of the when; only types 1, 2, 4, 5
            // and 17 get a numeric month.
            var reg = "MMM yyyy"
            when (LanguageUtil.getCurrentLanguageType()) {
                1, 2 -> {
                    reg = "yyyy-MM"
                }

                4, 5, 17 -> {
                    reg = "MM/yyyy"
                }

                6 -> {
                    reg = "MMM yyyy"
                }

                else -> {
                    reg = "MMM yyyy"
                }
            }
            return reg
        }

    @JvmStatic
    val formatYM2: String
        get() {
            // Type 6 swaps the month name for digits; every other type gets formatYM unchanged.
            if (LanguageUtil.getCurrentLanguageType() == 6) {
                return "MM/yyyy"
            }
            return formatYM
        }

    @JvmStatic
    val formatMdHms: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "MM-dd HH:mm:ss"
            }

            // Type 6 puts the time before the month and day here, though its year patterns put the
            // date first.
            6 -> {
                "HH:mm:ss MMM dd"
            }

            4 -> {
                "HH:mm:ss, dd/MM"
            }
            17 -> {
                "dd/MM HH:mm:ss"
            }

            7, 8, 14 -> {
                "dd MMM HH:mm:ss"
            }
            16 -> {
                "dd MMM, HH:mm:ss"
            }
            5 -> "dd/MM HH:mm:ss"
            else -> {
                "MMM dd HH:mm:ss"
            }
        }

    @JvmStatic
    val formatMdHm: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "MM-dd HH:mm"
            }

            7, 8, 14 ->
                "dd MMM HH:mm"
            16 -> "dd MMM, HH:mm"

            // The escaped character is not a pattern letter, so SimpleDateFormat prints it as is
            // between date and time, with no space around it.
            6 -> {
                "dd MMM\u060cHH:mm"
            }

            4 -> {
                "HH:mm, dd/MM"
            }

            5 -> "dd/MM HH:mm"

            17 -> "dd/MM HH:mm"

            else -> {
                "MMM dd HH:mm"
            }
        }

    @JvmStatic
    val formatMdHm2: String
        get() {
            // Type 6 drops the month name and the escaped separator for a digits, slash and space
            // layout.
            if (LanguageUtil.getCurrentLanguageType() == 6) {
                return "dd/MM HH:mm"
            }
            return formatMdHm
        }

    @JvmStatic
    val formatMd: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "MM-dd"
            }

            4, 5 -> {
                "dd/MM"
            }

            // Type 16 uses a month name here, although its formatYMD pattern is all digits.
            6, 7, 8, 14, 16 -> {
                "dd MMM"
            }

            17 -> "dd/MM"

            else -> {
                "MMM dd"
            }
        }

    val formatMdChart: String
        get() {
            // Only type 6 changes, to digits, in line with formatChartYMD; this property has no
            // @JvmStatic, unlike its neighbours.
            if (LanguageUtil.getCurrentLanguageType() == 6) {
                return "dd/MM"
            }
            return formatMd
        }

    @JvmStatic
    val formatMd2: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            // SimpleDateFormat copies characters outside A–Z and a–z as literal text, so types 1
            // and 2 print a fixed suffix after the month and after the day.
            1, 2 -> "MM月dd日"
            6, 7, 8, 14, 16 -> "dd MMM"
            17 -> "dd/MM"
            else -> {
                "MMM dd"
            }
        }

    @JvmStatic
    val formatHms: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            // Types not listed get a 12-hour clock with a marker: 13:05:09 prints as "01:05:09 PM"
            // in an English default locale, but as "13:05:09" for the listed types.
            1, 2, 4, 6, 16, 17 -> {
                "HH:mm:ss"
            }
            else -> "hh:mm:ss a"
        }

    @JvmStatic
    val formatHm: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            // The same six types as formatHms get a 24-hour clock, so both time patterns agree on
            // clock style for any type.
            1, 2, 4, 6, 16, 17 -> {
                "HH:mm"
            }
            else -> "hh:mm a"
        }

    @JvmStatic
    val formatMdE: String
        get() = when (LanguageUtil.getCurrentLanguageType()) {
            1, 2 -> {
                "MM-dd EEEE"
            }

            6 -> {
                "MMM dd,E"
            }

            4, 5 -> {
                "E,dd/MM"
            }

            7, 8,
            14,
            16 -> {
                "E,dd MMM"
            }

            // Type 17 puts the month before the day here, although its other month-day patterns
            // put the day first.
            17 -> "MM/dd,E"
            else -> {
                "E,MMM dd"
            }
        }

    @JvmStatic
    val formatMs: String
        get() = "mm:ss"

    fun getSimpleDateFormatInstance(pattern: String): SimpleDateFormat {
        // The one-argument constructor takes month names, weekday names and the am/pm marker from
        // the default locale; the next line forces only the digits to English.
        val simpleDateFormat = SimpleDateFormat(pattern)
        // Each formatter gets its own clone because NumberFormat is not synchronized, so
        // formatters used on different threads never share one instance.
        simpleDateFormat.numberFormat = numberFormat.clone() as NumberFormat
        return simpleDateFormat
    }

    fun millis2String(millis: Long, pattern: String): String {
        // BLTimeUtils does the formatting; this call only supplies a formatter with English
        // digits.
        return BLTimeUtils.millis2String(millis, getSimpleDateFormatInstance(pattern))
    }

    /**
     * The receiver is the pattern, not the date text, as in "HH:mm".formatDate(millis).
     */
    fun String.formatDate(millis: Long): String {
        return BLTimeUtils.millis2String(millis, getSimpleDateFormatInstance(this))
    }

    fun String.getSimpleDateFormat(): SimpleDateFormat {
        return getSimpleDateFormatInstance(this)
    }

    fun Long.formatTime(format: String): String {
        // Formats in the default time zone, since no zone is set on the new formatter.
        return format.getSimpleDateFormat().format(Date(this))
    }

    fun Long.formatTime(format: String, timezoneStr: String): String {
        return format.getSimpleDateFormat(timezoneStr).format(Date(this))
    }

    fun String.getSimpleDateFormat(timezoneStr: String): SimpleDateFormat {
        val simpleDateFormatInstance = getSimpleDateFormatInstance(this)
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a mistyped zone
        // formats in GMT without any error.
        simpleDateFormatInstance.timeZone = TimeZone.getTimeZone(timezoneStr)
        return simpleDateFormatInstance
    }

    @JvmStatic
    fun getFormatTime(time: Long, format: String): String {
        // The @JvmStatic form lets Java call this without the instance; it formats in the default
        // zone.
        return time.formatTime(format)
    }

    /**
     * Times the server sends, the same for every language.
     */
    @JvmStatic
    val serverFormatYMDHms: String
        get() = "yyyy-MM-dd HH:mm:ss"

    /**
     * Month, day and time (a kickoff time); it follows formatMdHm per language type.
     */
    @JvmStatic
    val formatMdSpecial: String
        get() = formatMdHm

    /**
     * Server time text to epoch milliseconds, read in the default zone; 0 when it does not parse.
     */
    fun String.toTimestamp(): Long = this.toTimestamp(TimeZone.getDefault())

    fun String.toTimestamp(timeZone: TimeZone): Long = try {
        // The fixed server pattern is used whatever the language type, and the zone is set before
        // parse so the text is read as wall-clock time in that zone.
        serverFormatYMDHms.getSimpleDateFormat().apply { this.timeZone = timeZone }.parse(this)?.time ?: 0L
    } catch (e: ParseException) {
        // Text that does not match the start of the pattern, such as "abc", throws ParseException
        // and returns 0.
        0L
    }

    @JvmStatic
    fun stringToLong(time: String, format: String): Long = BlsDateFormat.stringToLong(time, format)

    fun formatTime(time: Long, format: String, timeZone: TimeZone): String =
        getSimpleDateFormatInstance(format).apply { this.timeZone = timeZone }.format(Date(time))

    // Callers also use the member extensions and the getters in plain function form (JVM names kept apart).
    @JvmName("formatTimeOf") fun formatTime(time: Long, format: String): String = time.formatTime(format)
    /**
     * Without distinct JVM names these would clash: Long.formatTime(format, timezoneStr) already
     * compiles to formatTime(long, String, String), and likewise for the other extension overloads
     * below.
     */
    @JvmName("formatTimeOf") fun formatTime(time: Long, format: String, timezoneStr: String): String = time.formatTime(format, timezoneStr)
    @JvmName("simpleDateFormatOf") fun getSimpleDateFormat(pattern: String): SimpleDateFormat = pattern.getSimpleDateFormat()
    @JvmName("simpleDateFormatOf") fun getSimpleDateFormat(pattern: String, timezoneStr: String): SimpleDateFormat = pattern.getSimpleDateFormat(timezoneStr)
    @JvmName("formatDateOf") fun formatDate(pattern: String, millis: Long): String = pattern.formatDate(millis)
    @JvmName("timestampOf") fun toTimestamp(time: String): Long = time.toTimestamp()
    @JvmName("timestampOf") fun toTimestamp(time: String, timeZone: TimeZone): Long = time.toTimestamp(timeZone)
    /**
     * A plain getFormatYMDHms() would have the same JVM signature as the property's own generated
     * getter, so each getter-style function here is renamed.
     */
    @JvmName("formatYMDHmsOf") fun getFormatYMDHms(): String = formatYMDHms
    @JvmName("formatYMDHmOf") fun getFormatYMDHm(): String = formatYMDHm
    @JvmName("formatYMDOf") fun getFormatYMD(): String = formatYMD
    @JvmName("formatChartYMDOf") fun getFormatChartYMD(): String = formatChartYMD
    @JvmName("formatYMOf") fun getFormatYM(): String = formatYM
    @JvmName("formatYM2Of") fun getFormatYM2(): String = formatYM2
    @JvmName("formatMdHmsOf") fun getFormatMdHms(): String = formatMdHms
    @JvmName("formatMdHmOf") fun getFormatMdHm(): String = formatMdHm
    @JvmName("formatMdHm2Of") fun getFormatMdHm2(): String = formatMdHm2
    @JvmName("formatMdOf") fun getFormatMd(): String = formatMd
    @JvmName("formatMd2Of") fun getFormatMd2(): String = formatMd2
    @JvmName("formatHmsOf") fun getFormatHms(): String = formatHms
    @JvmName("formatHmOf") fun getFormatHm(): String = formatHm
    @JvmName("formatMdSpecialOf") fun getFormatMdSpecial(): String = formatMdSpecial
    @JvmName("serverFormatYMDHmsOf") fun getServerFormatYMDHms(): String = serverFormatYMDHms


}
