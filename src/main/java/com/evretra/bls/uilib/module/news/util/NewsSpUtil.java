/*
 * Keeps news-module preferences in the preference file named by SP_NAME_NEWS through BLSpUtils: a
 * calendar filter stored as JSON, several on/off switches, a push-type int and the last banner
 * display time. Each getter supplies its own default when the key was never written. The platform
 * selection is different: it is held only in memory, set by updatePlat or filled lazily from
 * AppSetUtil on the first getPlat call.
 */
package com.evretra.bls.uilib.module.news.util;

import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarFilter;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

public class NewsSpUtil {

    public static final String SP_NAME_NEWS = "SP_NAME_NEWS";

    public static final String NEWS_CALENDAR_LIST_CONTAINER_DATA = "NEWS_CALENDAR_LIST_CONTAINER_DATA";
    public static final String NEWS_CALENDAR_LIST_CONTAINER_EVENT = "NEWS_CALENDAR_LIST_CONTAINER_EVENT";
    public static final String NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY = "NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY";
    public static final String NEWS_MAIN_LAST_SHOW_BANNER_TIME = "NEWS_MAIN_LAST_SHOW_BANNER_TIME";

    public static final String CALENDAR_FILTER = "CALENDAR_FILTER";
    private static final String NEWS_PUSH_TYPE = "NEWS_PUSH_TYPE";
    private static final String NEWS_PUSH_CALENDAR = "NEWS_PUSH_CALENDAR_ENABLE";
    private static final String NEWS_IMPORTANT = "NEWS_IMPORTANT";
    private static final String NEWS_PUSH_VOICE = "NEWS_PUSH_VOICE";

    /**
     * Not persisted by this class; stays null until updatePlat runs or getPlat first fills it.
     */
    private static PlatSelectEvent platSelectEvent;

    public static void updatePlat(PlatSelectEvent platSelectEvent) {
        NewsSpUtil.platSelectEvent = platSelectEvent;
    }

    public static PlatSelectEvent getPlat() {

        // Once a non-null value is cached, AppSetUtil is no longer consulted, so only updatePlat
        // can change it; a null result from AppSetUtil leaves the cache empty and the next call
        // asks again.
        if (platSelectEvent == null) {
            platSelectEvent = AppSetUtil.getPlat();
        }
        return platSelectEvent;
    }


    public static void updateCalendarFilter(CalendarFilter filter) {
        // The whole filter is written as one JSON string under CALENDAR_FILTER, which
        // getCalendarFilter parses back.
        BLSpUtils.getInstance().putString(SP_NAME_NEWS, CALENDAR_FILTER, BLJsonUtils.toJson(filter));
    }

    public static CalendarFilter getCalendarFilter() {
        String json = BLSpUtils.getInstance().getString(SP_NAME_NEWS, CALENDAR_FILTER, null);
        // A missing key and JSON that fails to parse both fall back to a fresh
        // CalendarFilter(false).
        if (json == null) {
            return new CalendarFilter(false);
        } else {
            try {
                return BLJsonUtils.fromJson(json, CalendarFilter.class);
            } catch (Exception e) {
                return new CalendarFilter(false);
            }
        }
    }

    public static boolean isImportant() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_IMPORTANT, false);
    }

    public static boolean pushCalendarEnable() {
        // Unlike the other switches, calendar push counts as enabled until it is explicitly set.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_PUSH_CALENDAR, true);
    }

    public static void setPushCalendarEnable(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_PUSH_CALENDAR, isOpen);
    }

    public static void updateImportant(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_IMPORTANT, isOpen);
    }

    public static void updatePushVoice(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_NEWS, NEWS_PUSH_VOICE, isOpen);
    }

    public static boolean isPushVoice() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_NEWS, NEWS_PUSH_VOICE, false);
    }

    /**
     * 记录新闻首页 banner 上次显示的时间
     */
    public static void saveNewsMainBannerLastShowTime(long timeInMillis) {
        BLSpUtils.getInstance().putLong(SP_NAME_NEWS, NEWS_MAIN_LAST_SHOW_BANNER_TIME, timeInMillis);
    }

    /**
     * 新闻首页 banner 上次显示的时间
     */
    public static long getNewsMainBannerLastShowTime() {
        // Reads 0 until saveNewsMainBannerLastShowTime has stored a value.
        return BLSpUtils.getInstance().getLong(SP_NAME_NEWS, NEWS_MAIN_LAST_SHOW_BANNER_TIME, 0);
    }


    /**
     * 通知栏推送还是弹窗推送
     * @return true 弹窗推送
     *          false 通知栏推送
     */
    public static boolean isPushPop(){
        // 1通知栏推送，其它弹窗
        return getNewsPushType() != 1;
    }

    /**
     * Stored as given with no range check; in isPushPop every value other than 1 means popup push.
     */
    public static void updateNewsPushType(int pushType) {
        BLSpUtils.getInstance().putInt(SP_NAME_NEWS, NEWS_PUSH_TYPE, pushType);
    }

    public static int getNewsPushType() {
        // The default of 4 is not 1, so with nothing stored isPushPop returns true.
        return BLSpUtils.getInstance().getInt(SP_NAME_NEWS, NEWS_PUSH_TYPE, 0x04);
    }

}
