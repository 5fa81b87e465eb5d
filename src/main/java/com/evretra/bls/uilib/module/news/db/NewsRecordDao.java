/*
 * Inserts a NewsReceiveBean through a new DBUtils builder using add, not update; any exception is
 * printed and dropped, so callers never see a failure.
 */
package com.evretra.bls.uilib.module.news.db;

import com.evretra.bls.uilib.db.DBUtils;

public class NewsRecordDao {

    private static DBUtils.Builder<NewsReceiveBean> getBuilder() {
        return new DBUtils.Builder<>(NewsReceiveBean.class);
    }

    public static void save(NewsReceiveBean data) {
        try {
            getBuilder().build().add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
