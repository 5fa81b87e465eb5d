/*
 * Static helpers that store, delete and look up AlarmBean rows. Each call builds a fresh DBUtils
 * builder, runs a single update, id delete or id-list search, and swallows any exception after
 * printing its stack trace.
 */
package com.evretra.bls.uilib.module.news.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

public class AlarmBeanDao {

    private static DBUtils.Builder<AlarmBean> getBuilder() {
        return new DBUtils.Builder<>(AlarmBean.class);
    }

    public static void saveAlarm(AlarmBean alarmBean) {
        try {
            getBuilder().build().update(alarmBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delAlarmBean(String alarmId) {
        try {
            getBuilder().where("id", "=", alarmId).build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<AlarmBean> findAlarmBean(List<String> tickets) {
        try {
            return getBuilder().where("id", "in", tickets).build().search();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the search throws, so callers get null here rather than an empty list.
        return null;
    }
}
