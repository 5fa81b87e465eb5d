package com.evretra.commonlib.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Day bounds in a given zone.
 */
public class TimeZoneHelper {

    /** Zone value meaning "not known": the device zone is used. */
    private static final int ZONE_UNKNOWN = 101;

    private TimeZoneHelper() {
    }

    /**
     * First millisecond of the day that contains time (ms) in the zone GMT+zone hours.
     */
    public static long getDailyStartTime(long time, int zone) {
        Calendar calendar = Calendar.getInstance(timeZone(zone));
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Last millisecond of the day that contains time (ms) in the zone GMT+zone hours.
     */
    public static long getDailyEndTime(long time, int zone) {
        Calendar calendar = Calendar.getInstance(timeZone(zone));
        calendar.setTimeInMillis(getDailyStartTime(time, zone));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    private static TimeZone timeZone(int zone) {
        if (zone == ZONE_UNKNOWN || zone < -12 || zone > 14) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(zone >= 0 ? "GMT+" + zone : "GMT" + zone);
    }
}
