/*
 * Persists CalendarVarietiesCacheBean rows for CalendarHelper: save writes a bean, find returns
 * the data string for an id, and delete runs without a filter. Each method catches and prints
 * every exception, so a failure never reaches the caller, and find returns null for an absent key
 * and for an error alike.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.db.DBUtils;

/**
 * 日历相关数据缓存
 */

public class CalendarVarietiesCacheDao {

    private static DBUtils.Builder<CalendarVarietiesCacheBean> getBuilder() {
        return new DBUtils.Builder<>(CalendarVarietiesCacheBean.class);
    }

    public static void save(CalendarVarietiesCacheBean cacheBean) {
        try {
            getBuilder().build().update(cacheBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delete() {
        try {
            getBuilder().build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CalendarHelper passes a key already derived from the calendar id, so key here is the full
     * cache key, not the raw event id.
     */
    public static String find(String key) {
        try {
            CalendarVarietiesCacheBean bean = getBuilder().where("id", "=", key).build().searchFirst();
            if (bean != null)
                return bean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
