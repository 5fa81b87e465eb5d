/*
 * Saves a MarketSciSettingModel through DBUtils and fetches the first row whose target column
 * equals the given int.
 */
package com.evretra.bls.uilib.module.market.db;

import com.evretra.bls.uilib.db.DBUtils;

public class MarketSciSettingDao {
    private static DBUtils.Builder<MarketSciSettingModel> getBuilder() {
        return new DBUtils.Builder<MarketSciSettingModel>(MarketSciSettingModel.class);
    }

    public static void save(MarketSciSettingModel data) {
        try {
            getBuilder().build().update(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when the query throws; the exception is only printed.
     */
    public static MarketSciSettingModel findData(int markettype) {
        try {
            return getBuilder().where("target", "=", markettype)
                    .build().searchFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
