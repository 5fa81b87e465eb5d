/*
 * Static helpers that save, look up and delete MarketAnnotationModel rows through DBUtils,
 * filtering on the MarketId and HistoryType columns or on Id. Each method builds its query fresh,
 * then catches and prints any exception and carries on. Callers therefore see a failure only as a
 * null result from findData, or not at all.
 */
package com.evretra.bls.uilib.module.market.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

/**
 * 市场指标最高值，最低值最高值出现日期
 */
public class MarketAnnotationDao {
    /**
     * A new Builder for each call keeps the where conditions of one query from carrying into the
     * next.
     */
    private static DBUtils.Builder<MarketAnnotationModel> getBuilder() {
        return new DBUtils.Builder<MarketAnnotationModel>(MarketAnnotationModel.class);
    }

    public static void save(MarketAnnotationModel data) {
        try {
            getBuilder().build().update(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void save(List<MarketAnnotationModel> data) {
        try {
            getBuilder().build().update(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws, so callers must check for null before iterating.
     */
    public static List<MarketAnnotationModel> findData(String marketType, int hisType) {
        try {
            return getBuilder().where("MarketId", "=", marketType).and("HistoryType", "=", hisType)
                    .build().search();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void delData(int id) {
        try {
            getBuilder().where("Id", "=", id)
                    .build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delData(String symbol, int hisType) {
        try {
            getBuilder().where("MarketId", "=", symbol).and("HistoryType", "=", hisType)
                    .build().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
