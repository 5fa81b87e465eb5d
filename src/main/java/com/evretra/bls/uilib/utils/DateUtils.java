/*
 * Formats and parses dates with SimpleDateFormat, choosing the locale from the app language, and
 * keeps the app clock offset from server time. setMills stores the gap between a given time and
 * the BlsTimestampUtil clock in diffTime, and getMills, getDate and getCalendar add that gap back.
 * Until setMills is called, they report the BlsTimestampUtil time unchanged. Every pattern passes
 * through checkFormat, and each call builds a fresh SimpleDateFormat. Day and year checks compare
 * Calendar fields in the device's default time zone.
 */
package com.evretra.bls.uilib.utils;

import android.os.Build;
import android.text.TextUtils;

import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.time.TimeUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 注意！！！！！！！！！！！！
 *   1，对于时间的格式化，建议对于不同地区采用不同后缀 String [yyyy-MM-dd HH:mm:ss ，...]
 *   2，不要random设置时间，全部使用setMills
 *   3，相关日期转换使用这里的system，禁止本地初始化格式
 */
public class DateUtils {
    /**
     * Pattern strings for the format and parse methods below; no method here chooses among them by
     * language, so callers pass the one they want.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT2 = "yyyy-MM-dd";
    public static final String FORMAT3 = "MM月dd日 HH:mm";
    public static final String FORMAT4 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT5 = "yyyy.MM.dd";
    public static final String FORMAT6 = "HH:mm";
    public static final String FORMAT8 = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT17 = "MM-dd";
    public static final String FORMAT18 = "yyyy";
    public static final String FORMAT19 = "MM-dd,yyyy";
    public static final String FORMAT20 = "yyyy-MM";
    public static final String FORMAT21 = "MMM yyyy";
    public static final String FORMAT22= "MM/dd";
    public static final String FORMAT23= "yyyy/MM";
    public static final String FORMAT_26= "yyyyMMdd";
    public static final String FORMAT14 = "MM-dd HH:mm";
    public static final String FORMAT15 = "yyyy/MM/dd HH:mm";//不同的地区对于日期的顺序不同
    public static final String FORMAT16 = "yyyy_MM_dd_HH_mm_ss";
    public static final String FORMAT_24 = "yyyy年MM月";
    public static final String FORMAT_25= "MM-dd HH:mm:ss";
    public static final String FORMAT_25_EN= "MMM dd HH:mm:ss";

    public static final String FORMAT_dd_MM_YYYY = "dd-MM-yyyy";
    public static final String FORMAT_EEEE = "EEEE";

    public static final String FORMAT11= "HH:mm:ss";

    /**
     * 英文专用
     */
    public static final String FORMAT_EN = "MMM dd,yyyy HH:mm:ss";
    public static final String FORMAT2_EN = "MMM dd,yyyy ";
    public static final String FORMAT4_EN = "MMM dd,yyyy HH:mm";
    /**
     * 专用于阿语环境的格式
     */
    public static final String FORMAT2_AR = "yyyy-MM-dd";
    public static final String FORMAT4_1 = "dd-MM-yyyy HH:mm";
    public static final String FORMAT_1 = "dd-MM-yyyy HH:mm:ss";


    public static final String FORMAT14_MIRROR = "HH:mm MM-dd";



    //与服务器时间的差值
    private static long diffTime = 0;

    /**
     * Uses the locale from BlsLocale.getLocalByLanguage(), which is also newDateFormat's fallback
     * for languages it does not map itself.
     */
    public static SimpleDateFormat defaultDateFormat(String format2) {
        format2 = checkFormat(format2);
        return new SimpleDateFormat(format2, BlsLocale.getLocalByLanguage());
    }

    public static SimpleDateFormat simpleDateFormat(String format2, Locale locale) {
        format2 = checkFormat(format2);
        return new SimpleDateFormat(format2, locale);
    }

    /**
     * 关于语言的
     * @param format2
     * @return
     */
    public static SimpleDateFormat newDateFormat(String format2) {
        // Chinese maps to Locale.CHINESE, English and Arabic both map to Locale.ENGLISH, and all
        // other languages fall back to defaultDateFormat.
        if(LanguageUtil.isZh()){
            return simpleDateFormat(format2, Locale.CHINESE);
        }else if(LanguageUtil.isEn() || LanguageUtil.isAr()){
            return simpleDateFormat(format2, Locale.ENGLISH);
        }else{
            return defaultDateFormat(format2);
        }
    }

    private static String checkFormat(String format2) {
        // A null or empty pattern becomes FORMAT, "yyyy-MM-dd HH:mm:ss".
        if (TextUtils.isEmpty(format2)) {
            format2 = DateUtils.FORMAT;
        }else {
            // SimpleDateFormat on Android supports the week-year letter Y only from API 24 (N), so
            // below that "YYYY-MM-dd" is rewritten as "yyyy-MM-dd"; from API 24 on, Y stays as
            // week year, which around the turn of the year can differ from the calendar year.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ) {
                if (format2.contains("Y")) {
                    format2 = format2.replace("Y", "y");
                }
            }
        }
        return format2;
    }

    /**
     * 将date转换为页面显示时间格式
     *
     * @param date
     * @return
     */
    public static String date2Str(Date date) {
        return date2Str(date, DateUtils.FORMAT);
    }

    /**
     * 将date转换为页面显示时间格式
     * 会根据手机语言进行转换
     *
     * @param date
     * @return
     */
    public static String date2Str(Date date, String format2) {
        return formatDate(date, format2);
    }

    public static String formatDate( Date date, String format2){
        // A null date returns null instead of throwing.
        if (date == null) {
            return null;
        }
        return newDateFormat(format2).format(date);
    }

    public static String getFormat2() {
        return BlsDateFormat.getFORMAT_yyyy_MM_dd();
    }

    /**
     * 指定返回星期几
     * @param date
     * @return
     */
    public static String getDayOfWeek(Date date) {
        // Uses the BlsLocale locale, so the weekday name follows that locale rather than
        // newDateFormat's choice.
        return defaultDateFormat(FORMAT_EEEE).format(date);
    }

    /**
     * 将date转换为页面显示时间格式
     *
     * @param date
     * @param beief
     * @return
     */
    public static String date2Str(Date date, String format2, String beief) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = newDateFormat(format2);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown zone ID
        // formats in GMT.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(beief));
        return simpleDateFormat.format(date);
    }

    /**
     * 将date转换为页面显示时间格式
     *
     * @param date
     * @param format2
     * @return
     */
    public static String date2StrCn(Date date, String format2) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = simpleDateFormat(format2, Locale.CHINESE);
        return simpleDateFormat.format(date);
    }

    /**
     * 将date转换为英语时间格式
     *
     * @param date
     * @param format2
     * @return
     */
    public static String date2StrEn(Date date, String format2) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = simpleDateFormat(format2, Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }


    /**
     * 国际化格式
     * @param date
     * @param pattern   需要适配国际化
     * @return
     */
    public static String date2StrInternational(Date date, String pattern) {
        // Chinese uses Locale.CHINESE; Arabic and every other language go through formatDate, and
        // so through newDateFormat's locale choice.
        if(LanguageUtil.isChinese()){
            return date2StrCn(date, pattern);
        }else if(LanguageUtil.isAr()){
            return formatDate(date, pattern);
        }else{
            return date2Str(date, pattern);
        }
    }

    /**
     * 使用字符串资源中的格式转换date
     * @param date
     * @param res   格式字符串的资源id
     * @return String
     */
    public static String date2StrInternational(Date date, int res) {
        // The resource string is the pattern itself; an empty one falls back to FORMAT through
        // checkFormat.
        String format2 = BLStringUtils.getString(res);
        return formatDate(date, format2);
    }
    /**
     * 将date转换为页面显示时间格式
     *
     * @param mills
     * @param format2
     * @return
     */
    public static String date2Str(long mills, String format2) {
        return date2Str(new Date(mills), format2);
    }

    /**
     * 国际化格式
     * @param millis
     * @param format
     * @return
     */
    public static String date2StrInternational(long millis, String format) {
        return date2StrInternational(new Date(millis), format);
    }

    /**
     * 将date转换为页面显示时间格式
     *
     * @param mills
     * @param format2
     * @param timeZone
     * @return
     */
    public static String date2Str(long mills, String format2, String timeZone) {
        return date2Str(new Date(mills), format2, timeZone);
    }

    /**
     * 用默认时间格式解析 yyyy-MM-dd HH:mm:ss
     *
     * @param source
     * @return
     */
    public static Date str2Date(String source) {
        // Null or empty input returns null without parsing.
        if (source == null || source.length() == 0) {
            return null;
        }
        return str2Date(source, DateUtils.FORMAT);
    }

    /**
     * 用指定格式解析
     *
     * @param source
     * @param format2
     * @return
     */
    public static Date str2Date(String source, String format2) {
        if (source == null || source.length() == 0) {
            return null;
        }
        Date dateDest = null;
        try {
            // Always parses with the BlsLocale locale, whatever the app language, so month and
            // weekday names must be in that locale.
            SimpleDateFormat sdt = defaultDateFormat(format2);
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month, and text after a full match is ignored; any exception is printed and null is
            // returned.
            dateDest = sdt.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateDest;
    }

    /**
     * 指定解析英文
     * @param source
     * @param format2
     * @return
     */
    public static Date str2DateEn(String source, String format2) {
        if (source == null || source.length() == 0) {
            return null;
        }
        Date dateDest = null;
        try {
            SimpleDateFormat sdt = simpleDateFormat(format2, Locale.ENGLISH);
            dateDest = sdt.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateDest;
    }

    /**
     * 指定解析中文
     * 不常用
     * @param source
     * @param format2
     * @return
     */
    public static Date str2DateCn(String source, String format2) {
        if (source == null || source.length() == 0) {
            return null;
        }
        Date dateDest = null;
        try {
            SimpleDateFormat sdt = simpleDateFormat(format2, Locale.CHINESE);
            dateDest = sdt.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateDest;
    }



    /**
     * 获取时间
     * @return
     */
    public static Date getDate() {
        return new Date(getMills());
    }

    /**
     * 获取时间(带时差)
     */
    public static long getMills() {
        // Example: if setMills was given 1,000,500 while BlsTimestampUtil read 1,000,000, diffTime
        // is 500, and a later local reading of 1,002,000 returns 1,002,500.
        return BlsTimestampUtil.getInstance().currentTimeMillis() + diffTime;
    }

    public static Calendar getCalendar() {
        // Calendar.getInstance() uses the default time zone and locale; only the instant is
        // replaced with the offset-adjusted time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.getMills());
        return calendar;
    }

    public static Calendar getCalendar(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        return calendar;
    }

    public static boolean isCurrentYear(long dateMills) {
        Calendar calendar = getCalendar(dateMills);
        // Both years are read in the default time zone, so an instant near the turn of the year
        // can fall in a different year than it would in UTC.
        return calendar.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR);
    }

    public static boolean isCurrentDay(long dateMills) {
        // Compares against the offset-adjusted now, not the raw device clock.
        return isSameDay(dateMills, getMills());
    }

    public static boolean isSameDay(long mills1, long mills2){
        return TimeUtils.isSameDay(mills1, mills2);
    }

    /**
     * Each time is read in its own zone (the default zone where null); same year and day of year.
     */
    public static boolean isSameDay(long mills1, long mills2, TimeZone zone1, TimeZone zone2){
        // An instant at 23:30 UTC, read once in UTC and once in a zone two hours ahead, falls on
        // different days of the year, so the result is false.
        Calendar c1 = Calendar.getInstance(zone1 != null ? zone1 : TimeZone.getDefault());
        c1.setTimeInMillis(mills1);
        Calendar c2 = Calendar.getInstance(zone2 != null ? zone2 : TimeZone.getDefault());
        c2.setTimeInMillis(mills2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isBeforeDay(long mills1, long mills2){
        // True only for an earlier calendar day; an earlier time on the same day returns false.
        return !isSameDay(mills1, mills2) && mills1 < mills2;
    }

    public static boolean isToday(long mills2){
        return isSameDay(getMills(), mills2);
    }

    private static final long ONE_MINUTE = 60L * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    /**
     * ONE_DAY works out to 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY = 24 * ONE_HOUR;

    public static String getStr(long mills) {
        return TimeUtils.getStr(mills);
    }

    public static void setMills(long mills) {
        // Clears the cached week-start calendar so that it is recomputed from the new offset on
        // its next use.
        lastWeekCalendar = null;
        // diffTime is negative when the given time is behind the local clock.
        diffTime = mills - BlsTimestampUtil.getInstance().currentTimeMillis();
    }

    private static Calendar lastWeekCalendar = null;
    private static Calendar getLastWeekCalendar() {
        // Cached after the first call and reset only by setMills, so it keeps the same start even
        // after the day changes.
        if (lastWeekCalendar == null) {
            Calendar lastWeekCalendar = getCalendar();
            // Six days back plus today gives a seven-day window, and the fields set below move its
            // start to midnight.
            lastWeekCalendar.add(Calendar.DAY_OF_MONTH, -6);
            lastWeekCalendar.set(Calendar.HOUR_OF_DAY, 0);
            lastWeekCalendar.set(Calendar.MINUTE, 0);
            lastWeekCalendar.set(Calendar.SECOND, 0);
            lastWeekCalendar.set(Calendar.MILLISECOND, 0);
            // The local variable shadows the field, so the cache is written through the class
            // name.
            DateUtils.lastWeekCalendar = lastWeekCalendar;
        }
        return lastWeekCalendar;
    }

    /**
     * 获取默认时区的缩写描述
     * @return
     */
    public static String getTimeZone(){
        // Asks for the short name that applies at the current date.
        TimeZone zone = TimeZone.getDefault();
        // getDate() includes the server offset, so daylight-saving status is checked at the
        // adjusted time.
        return zone.getDisplayName(zone.inDaylightTime(getDate()), TimeZone.SHORT);
    }

    /**
     * 获取行情时间
     * eg:
     * Jan 20
     * 02:20:56
     * 02:05:05
     * 15:20:56
     * 2021-03-15 15:20:56
     * @param mills
     * @return
     */
    public static String getMarketTime(long mills){
        if(LanguageUtil.isEn()){
            // In English, times from today show only HH:mm:ss, and any other day shows the month
            // text from TimeUtils followed by the time, without the year.
            if(isCurrentYear(mills) && isCurrentDay(mills)){
                return BlsDateFormat.formatDate(mills, BlsDateFormat.getFORMAT_HHmmss());
            }else{
                return String.format("%s %s", TimeUtils.getMonthInEnglishStr(getCalendar(mills)), BlsDateFormat.formatDate(mills, BlsDateFormat.getFORMAT_HHmmss()));
            }
        }else{
            //首先判断是否是当前年，不是当前年，则用完整格式
            if(!isCurrentYear(mills)){
                return BlsDateFormat.formatDate(mills, BlsDateFormat.getFORMAT());
            }
            //是当前年，判断是否是当前时间日，不是当前日，则用月日时分秒格式
            if(!isCurrentDay(mills)){
                return BlsDateFormat.formatDate(mills, BlsDateFormat.getFORMAT_MM_ddHHmmss());
            }
            //是当前日，则用时分秒格式
            return BlsDateFormat.formatDate(mills, BlsDateFormat.getFORMAT_HHmmss());
        }
    }

    //系统的月份比传入的时间区间，缩小一个 1 ～ 12 -> 0 ～ 11
    public static String getAbbreviationMonth(int month){
        return TimeUtils.getAbbreviationMonth(month - 1);
    }

    /**
     * 时间戳转日期，详细的格式由 FORMAT15 决定
     * @param mills
     * @return
     */
     public static String longToStr(long mills){
         // Always uses the English locale and the device's default time zone, ignoring both the
         // app language and diffTime; the output follows FORMAT15, "yyyy/MM/dd HH:mm".
         return new SimpleDateFormat(FORMAT15, Locale.ENGLISH).format(new Date(mills));
     }

}
