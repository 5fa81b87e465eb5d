/*
 * Stores news preferences in the SP_NAME_NEWS preference file through BLSpUtils, each setting
 * under its own key with a matching getter and setter. When unset, popups and calendar push
 * default to on, while voice and important-only default to off. The selected platform is instead
 * cached in a static field, loaded from AppSetUtil on first use.
 */
package com.evretra.bls.news.utils;

import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

public class NewsSpUtil {

    private static final String NEWS_PUSH_POP = "NEWS_PUSH_POP";
    private static final String NEWS_PUSH_VOICE = "NEWS_PUSH_VOICE";
    private static final String NEWS_PUSH_CALENDAR = "NEWS_PUSH_CALENDAR_ENABLE";

    public static final String SP_NAME_NEWS = "SP_NAME_NEWS";
    public static final String CALENDAR_FILTER = "CALENDAR_FILTER";
    private static final String NEWS_IMPORTANT = "NEWS_IMPORTANT";
    public static final String NEWS_CALENDAR_LIST_CONTAINER_DATA = "NEWS_CALENDAR_LIST_CONTAINER_DATA";
    public static final String NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY = "NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY";
    public static final String NEWS_CALENDAR_LIST_CONTAINER_EVENT = "NEWS_CALENDAR_LIST_CONTAINER_EVENT";

    /**
     * Static cache; after the first getPlat it changes only through updatePlat, not when
     * AppSetUtil's stored value changes.
     */
    private static PlatSelectEvent platSelectEvent;

    public static void updatePlat(PlatSelectEvent platSelectEvent) {
        NewsSpUtil.platSelectEvent = platSelectEvent;
    }

    public static PlatSelectEvent getPlat() {
        if (platSelectEvent == null)
            platSelectEvent = AppSetUtil.getPlat();
        return platSelectEvent;
    }

    public static void updateCalendarFilter(CalendarFilter data) {
        BLSpUtils.getInstance().putString(SP_NAME_NEWS, CALENDAR_FILTER, BLJsonUtils.toJson(data));
    }

    /**
     * A missing entry or JSON that fails to parse both yield new CalendarFilter(false); the parse
     * exception is swallowed.
     */
    public static CalendarFilter getCalendarFilter() {
        String json = BLSpUtils.getInstance().getString(SP_NAME_NEWS, CALENDAR_FILTER, null);
        if (json == null)
            return new CalendarFilter(false);
        try {
            return BLJsonUtils.fromJson(json, CalendarFilter.class);
        } catch (Exception e) {
        }
        return new CalendarFilter(false);
    }

    public static boolean isImportant() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_IMPORTANT, false);
    }

    public static boolean pushCalendarEnable() {
        // Calendar push defaults to enabled when the key has never been written.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_PUSH_CALENDAR, true);
    }

    public static void setPushCalendarEnable(boolean val) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_PUSH_CALENDAR, val);
    }

    public static void updateImportant(boolean val) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_IMPORTANT, val);
    }

    public static void updatePushVoice(boolean val) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_PUSH_VOICE, val);
    }

    public static boolean isPushVoice() {
        // Voice defaults to off, so NewsHelper speaks nothing until updatePushVoice(true) has been
        // stored.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_PUSH_VOICE, false);
    }

    public static final String NEWS_MAIN_LAST_SHOW_BANNER_TIME = "NEWS_MAIN_LAST_SHOW_BANNER_TIME";

    public static void saveNewsMainBannerLastShowTime(long val) {
        BLSpUtils.getInstance().putLong(SP_NAME_NEWS, NEWS_MAIN_LAST_SHOW_BANNER_TIME, val);
    }

    public static long getNewsMainBannerLastShowTime() {
        // Returns 0 when no banner time has been saved yet.
        return BLSpUtils.getInstance().getLong(SP_NAME_NEWS, NEWS_MAIN_LAST_SHOW_BANNER_TIME, 0);
    }

    public static void updatePushPop(boolean val) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_PUSH_POP, val);
    }

    public static boolean isPushPop() {
        // Popups default to on, unlike voice.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_PUSH_POP,true);
    }
}
