/*
 * Follows the CacheDao pattern for CalendarCacheBean rows: save a bean, run an unfiltered delete,
 * or look up the data string by id. Every exception is printed and swallowed, so find yields null
 * both for a missing key and for a failed query.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.db.DBUtils;

/**
 * 日历相关数据缓存
 */

public class CalendarCacheDao {

    private static DBUtils.Builder<CalendarCacheBean> getBuilder() {
        return new DBUtils.Builder<>(CalendarCacheBean.class);
    }

    public static void save(CalendarCacheBean cacheBean) {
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

    public static String find(String key) {
        try {
            // Only the first row whose id matches is read, and a null bean falls through to return
            // null.
            CalendarCacheBean bean = getBuilder().where("id", "=", key).build().searchFirst();
            if (bean != null)
                return bean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
