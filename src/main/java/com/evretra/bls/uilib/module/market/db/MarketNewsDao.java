/*
 * Static DBUtils helpers that store MarketNewsBean rows and look them up by newsId, either singly
 * or for a list of ids, plus a delete with no condition. Exceptions are printed and swallowed.
 */
package com.evretra.bls.uilib.module.market.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

public class MarketNewsDao {
    private static DBUtils.Builder<MarketNewsBean> getBuilder() {
        return new DBUtils.Builder<MarketNewsBean>(MarketNewsBean.class);
    }

    public static void save(MarketNewsBean data) {
        try {
            getBuilder().build().update(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty id list skips the query and returns null, the same value a failed query
     * gives, so null does not tell the two cases apart.
     */
    public static List<MarketNewsBean> findData(List<String> noticeIds) {
        try {
            if (noticeIds != null && noticeIds.size() != 0) {
                return getBuilder().where("newsId", "in", noticeIds)
                        .build().search();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MarketNewsBean findData(String id) {
        try {
            return getBuilder().where("newsId", "=", id)
                    .build().searchFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void delData() {
        try {
            getBuilder().build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
