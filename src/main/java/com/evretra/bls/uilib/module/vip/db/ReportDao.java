/*
 * Static wrappers that read and write ReportBean rows through DBUtils, each starting from a fresh
 * builder made by getBuilder. Every method catches any exception, prints its stack trace and
 * carries on, so lookups return null on failure and writes fail silently.
 */
package com.evretra.bls.uilib.module.vip.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

public class ReportDao {

    private static DBUtils.Builder<ReportBean> getBuilder() {
        return new DBUtils.Builder<>(ReportBean.class);
    }

    public static void save(ReportBean reportBean) {
        try {
            getBuilder().build().update(reportBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static List<ReportBean> findData(List<Integer> ids) {

        try {
            // A null or empty id list skips the query and falls through to return null, the same
            // result as a failed search.
            if (ids != null && ids.size() != 0) {
                return getBuilder().where("id", "in", ids).build().search();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ReportBean findData(int id) {
        try {
            return getBuilder().where("id", "=", id).build().searchFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void delData() {
        try {
            // Unlike the lookups, no where condition is added before this delete.
            getBuilder().build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
