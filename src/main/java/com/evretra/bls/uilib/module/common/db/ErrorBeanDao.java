/*
 * Saves ErrorBean records one at a time, reads them all back, and deletes a given list, printing
 * and swallowing every exception. findAll returns null on failure, so a caller that passes its
 * result on to del needs to handle null.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

public class ErrorBeanDao {

    private static DBUtils.Builder<ErrorBean> getBuilder() {
        return new DBUtils.Builder<>(ErrorBean.class);
    }

    public static void save(ErrorBean errorBean) {
        try {
            getBuilder().build().update(errorBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<ErrorBean> findAll() {
        try {
            return getBuilder().build().search();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void del(List<ErrorBean> list) {
        try {
            // This deletes the given beans rather than applying a filter, so passing the list from
            // findAll removes only the rows that were read.
            getBuilder().build().delete(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
