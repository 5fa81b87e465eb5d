/*
 * Gives static read and write access to CacheBean rows, building a fresh DBUtils.Builder on every
 * call. Every method catches all exceptions and only logs them, so a failure never reaches the
 * caller. find returns null both when no row matches and when the query throws, and findAll
 * returns null on error.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.db.DBUtils;
import com.evretra.commonlib.utils.LogUtil;

import java.util.List;

public class CacheDao {

    private static DBUtils.Builder<CacheBean> getBuilder() {
        // A new builder per call keeps a filter added by one method from affecting another.
        return new DBUtils.Builder<>(CacheBean.class);
    }

    public static void save(CacheBean cacheBean) {
        try {
            getBuilder().build().update(cacheBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delete() {
        try {
            // This builds with no where condition, unlike deleteMarketCache, which restricts the
            // delete by id.
            getBuilder().build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String find(String key) {
        try {
            CacheBean bean = getBuilder().where("id", "=", key).build().searchFirst();
            if (bean != null)
                return bean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<CacheBean> findAll() {
        try {
            return getBuilder().build().search();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteMarketCache() {
        try {
            // getMarketType carries the language prefix, so only the current language's market row
            // is deleted and rows cached under other languages remain.
            getBuilder().where("id", "=", CacheBean.getMarketType())
                    .build().delete();
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }
}
