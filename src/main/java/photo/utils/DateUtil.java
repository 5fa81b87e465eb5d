/*
 * Static helpers that convert between date strings, Date, Calendar and millisecond or second
 * timestamps, using the SimpleDateFormat patterns in the FORMAT constants. Parsing goes through
 * str2Date and formatting through date2Str, where a null or empty pattern falls back to FORMAT,
 * and changeDateFormat chains the two. Each call builds its own SimpleDateFormat, so no formatter
 * instance is shared. paserTime and parserTime change the process-wide default time zone, and
 * every later default-zone formatter here then uses it.
 */
package photo.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtil {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT1 = "yyyy年MM月dd日";
    public static final String FORMAT2 = "yyyy-MM-dd";
    public static final String FORMAT3 = "MM月dd日 HH:mm";
    public static final String FORMAT4 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT5 = "MM-dd-HH:mm";
    public static final String FORMAT6 = "HH:mm";
    public static final String FORMAT7 = "MM月dd日";
    public static final String FORMAT8 = "MM/dd HH:mm";
    public static final String FORMAT9 = "yyyy/MM/dd";
    public static final String FORMAT10 = "yyyyMMdd HH:mm:ss";
    public static final String FORMAT11 = "HH:mm:ss";
    public static final String FORMAT12 = "yy/MM/dd";
    public static final String FORMAT13 = "yyyyMMdd";
    public static final String FORMAT14 = "MM-dd HH:mm";
    public static final String FORMAT15 = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT16 = "yyyy_MM_dd_HH_mm_ss";
    public static final String FORMAT17 = "MM-dd";
    /**
     * hh is the 12-hour clock, and this pattern has no am/pm marker, unlike the 24-hour FORMAT6.
     */
    public static final String FORMAT18 = "hh:mm";
    public static final String FORMAT19 = "yyyy年MM月";
    public static final String FORMAT20 = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT21 = "yyyyMM";
    public static final String FORMAT22 = "yyyy年M月";
    public static final String FORMAT23 = "yyyyMMdd_HHmmss";

    public static String formatToFormat1(String date) {
        // Reads text in FORMAT and writes it in FORMAT1 (year, month, day with Chinese unit
        // characters), giving null if the text does not parse.
        return changeDateFormat(date, FORMAT1, FORMAT);
    }

    //日期转换
    public static String changeDateFormat(String source, String tagetformat,
                                          String oldformat) {
        // An unparseable source gives a null Date, which date2Str turns into a null result rather
        // than an exception.
        Date date = str2Date(source, oldformat);
        return date2Str(date, tagetformat);
    }

    /**
     * 获取 format:yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatStr(String date) {
        // Expects an ISO-style timestamp with a 'T' separator and at least 19 characters; it keeps
        // the first 19, dropping fractions and zone suffixes, and a shorter string makes substring
        // throw.
        return date == null ? "" : date.replace("T", " ").substring(0, 19);
    }

    /**
     * 将日期格式的字符串转换成日期格式 format: yyyy-MM-dd HH:MM:SS
     */
    public static Date str2Date(String dateStr) {
        return str2Date(dateStr, null);
    }

    public static Date str2Date(String dateStr, String format) {
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            // Parse errors are printed and swallowed, so callers get null for bad text;
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing.
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 将日期字符串转换成Calendar
     */
    public static Calendar str2Calendar(String dateStr) {
        return str2Calendar(dateStr, null);
    }

    /**
     * 获取一个类型的时间
     */
    public static Calendar getCalendarByDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date strToDate(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Parsing with a ParsePosition returns null on failure instead of throwing, and unlike
        // str2Date there is no fallback for a null or empty pattern.
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    /**
     * 将日期字符串按指定格式转换成Calendar
     */
    public static Calendar str2Calendar(String dateStr, String format) {
        Date date = str2Date(dateStr, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    /**
     * 获取月份和日期
     */
    public static String[] getTimes(String dateStr) {
        if (null != dateStr && dateStr.length() >= 19) {
            String[] dateArray = new String[3];
            // The fixed offsets assume FORMAT-style text, and the result is ordered day, month,
            // time. parseInt drops leading zeros, so month "03" becomes "3", and a non-digit at
            // those offsets throws NumberFormatException.
            String month = dateStr.substring(5, 7);
            String day = dateStr.substring(8, 10);
            String time = dateStr.substring(11, 19);
            dateArray[0] = String.valueOf(Integer.parseInt(day));
            dateArray[1] = String.valueOf(Integer.parseInt(month));
            dateArray[2] = time;
            return dateArray;
        } else {
            return new String[0];
        }
    }

    // 将毫秒时长转换成 mm:ss 格式
    public static String timeParse(long duration) {
        long minute = duration / 60000;
        long ms = duration % 60000;
        String time = "";
        // Seconds are rounded, not truncated: 125400 ms gives 2 minutes and round(5.4) = 5, so
        // "02:05"; 59600 ms rounds to 60 s, which the next check carries into "01:00"; zero gives
        // "00:00".
        if (minute == 0 && ms == 0) {
            ms = 1;
        }

        long s = Math.round(ms / 1000f);
        if (s == 60) {
            minute++;
            s = 0;
        }

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";

        if (s < 10) {
            time += "0";
        }
        time += s;
        return time;
    }

    /**
     * 将时间转换成时间字符串 format: yyyy-MM-dd HH:MM:SS
     */

    public static String date2Str(Calendar date) {
        return date2Str(date, null);
    }

    public static String date2Str(Calendar date, String format) {
        if (date == null) {

            return null;
        }
        return date2Str(date.getTime(), format);
    }

    public static String date2Str(Date date) {
        return date2Str(date, null);
    }

    public static String date2Str(Date date, String format) {
        if (date == null)
            return null;

        if (format == null || format.length() == 0) {
            format = FORMAT;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String date2Str(long date, String format) {
        Date d = new Date(date);
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(d);
    }

    public static String date2StrBy10(long date, String format) {
        // The input is taken as whole seconds and multiplied by 1000 to get the epoch milliseconds
        // Date expects.
        Date d = new Date(date * 1000);
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(d);
    }

    /**
     * 将时间转换为EST时区的字符串
     */
    public static String date2EstStr(Date date, String format) {
        if (date == null)
            return null;

        if (format == null || format.length() == 0) {
            format = FORMAT;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Java's "EST" ID is a fixed UTC-5 offset with no daylight-saving shift.
        formatter.setTimeZone(TimeZone.getTimeZone("EST"));
        return formatter.format(date);
    }

    public static String getMillon(long time) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        // DateFormat.format(Object) accepts the boxed long as a Number and treats it as epoch
        // milliseconds.
        return format.format(time);
    }

    public static String getDay(String formatStr, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(millis);
    }

    public static String getSMillon(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        return format.format(time);
    }

    public static String paserTime(String endTime) {
        String time = endTime;
        // Handles text of the form "/Date(millis+offset)/": the digits between "(" and the last
        // "+" are read as epoch milliseconds and the offset is ignored. Any other string comes
        // back unchanged, while a "Date" string with no "+" makes substring throw.
        if (endTime.contains("Date")) {
            int index = endTime.indexOf("(") + 1;
            int index2 = endTime.lastIndexOf("+");
            String endTime1 = endTime.substring(index, index2);
            long timeStamp = Long.parseLong(endTime1);
            // Setting the default zone is global: from this call on it also changes the output of
            // every other default-zone formatter in the process.
            System.setProperty("user.timezone", "Asia/Shanghai");
            TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
            TimeZone.setDefault(tz);
            SimpleDateFormat format = new SimpleDateFormat(FORMAT);
            time = format.format(new Date(timeStamp));
        }
        return time;
    }

    public static String parserTime(String time) {
        // Reads up to the last ")" instead of the last "+", so the parentheses must hold only
        // digits; an offset such as "+0800" inside makes parseLong throw.
        int index = time.indexOf("(") + 1;
        int index2 = time.lastIndexOf(")");
        String time1 = time.substring(index, index2);
        long timestamp = Long.parseLong(time1);
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat(FORMAT4);
        return format.format(new Date(timestamp));
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(long milliSeconds) {
        return isThisTime(milliSeconds, "yyyy-MM-dd");
    }

    private static boolean isThisTime(long milliSeconds, String pattern) {
        Date date = new Date(milliSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);// 参数时间
        // Both instants are formatted with the same pattern in the default zone, so equal text
        // means the same calendar day for "yyyy-MM-dd".
        String now = sdf.format(new Date());// 当前时间
        return param.equals(now) ? true : false;
    }

    /**
     * 获取指定日期字符串
     */
    public static long getCurrentDayMill(String formatStr) {
        SimpleDateFormat currentDay = new SimpleDateFormat(formatStr, Locale.CHINA);
        String str = currentDay.format(new Date());
        Calendar c = Calendar.getInstance();
        // The formatted text is read back through the Date(String) constructor, so this works only
        // for patterns that constructor understands. Fields the pattern leaves out come back as
        // zero, truncating now to that precision.
        c.setTime(new Date(str));
        return c.getTimeInMillis();
    }

    public static String getDate(long sec, String formatStr) {
        SimpleDateFormat currentDay = new SimpleDateFormat(formatStr, Locale.CHINA);
        return currentDay.format(new Date(sec));
    }

    public static long[] getCurrentWeek() {
        long[] timeScope = new long[2];
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //结束时间
        timeScope[1] = calendar.getTimeInMillis();
        // The range runs from now minus six days up to now, seven calendar days counting today,
        // and both ends keep the current time of day rather than midnight.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        timeScope[0] = calendar.getTimeInMillis();
        return timeScope;
    }

    /**
     * 将String类型日期转换毫秒
     */
    public static long getTimeStampByStr(String date, String moudle) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(moudle, Locale.CHINA);
        long timeStamp = 0;
        try {
            // On a parse failure the stack trace is printed and 0 is returned, which callers
            // cannot tell apart from the epoch itself.
            Date dt = simpleDateFormat.parse(date);
            timeStamp = dt.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 10 位长
     */
    public static String getTen4Time(long ml) {
        // Converts milliseconds to whole seconds and zero-pads to ten digits; for example, 1500 ms
        // gives "0000000001".
        return String.format("%010d", ml / 1000);
    }
}
