/*
 * Converts between epoch milliseconds and date text with SimpleDateFormat in the default locale
 * and time zone. Pattern-based overloads build a fresh formatter on each call, while DateFormat
 * overloads use the caller's instance with its own zone and locale.
 */
package com.galvenia.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BLTimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String millis2String(long millis, String pattern) {
        // A new formatter is created for each call, so nothing is shared between calls.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time in the default zone; -1 when it does not parse.
     */
    public static long string2Millis(String time) {
        return string2Millis(time, DEFAULT_PATTERN);
    }

    public static long string2Millis(String time, String pattern) {
        try {
            // A null time or pattern throws NullPointerException and gives -1, as does text that
            // does not parse. The formatter is lenient, so out-of-range fields roll over, for
            // example month 13 becomes the first month of the next year.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
