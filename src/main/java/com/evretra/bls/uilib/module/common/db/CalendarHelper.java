/*
 * Stores and reads a calendar event's trading varieties as one string. Both methods turn the event
 * id into the cache key through CalendarVarietiesCacheBean.getCalendarVarieties, so they always
 * address the same row.
 */
package com.evretra.bls.uilib.module.common.db;

/**
 * 日历有关处理
 *
 */
public class CalendarHelper {

    /**
     * 通过id查询指定事件下的交易品种
     *
     * @param calendarId
     */
    public static String queryVarietiesByCalendarId(String calendarId) {
        return CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(calendarId));
    }

    /**
     * 保存某个事件的指定交易品种
     *
     * @param calendarId
     * @param array
     */
    public static void saveVarieties(String calendarId, String array) {
        // The string is stored as passed, and queryVarietiesByCalendarId returns it unchanged, or
        // null if nothing was saved or the save failed.
        CalendarVarietiesCacheDao.save(new CalendarVarietiesCacheBean(CalendarVarietiesCacheBean.getCalendarVarieties(calendarId), array));
    }
}
