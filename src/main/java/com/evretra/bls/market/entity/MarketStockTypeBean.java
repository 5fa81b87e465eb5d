/*
 * Groups stocks under one title: mainName, subType, the stock list and a showMore flag.
 * MarketStockDataBean copies mainName into stockName, subType into marketType, and turns showMore
 * into its hasMore flag.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;
import java.util.List;

public class MarketStockTypeBean implements Serializable {

    private String mainName;
    private String subType;
    private List<MarketStockBaseBean> stockModels;
    /**
     * Only 1 turns on hasMore in MarketStockDataBean; the default 0 turns it off.
     */
    private int showMore;

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public List<MarketStockBaseBean> getStockModels() {
        return stockModels;
    }

    public void setStockModels(List<MarketStockBaseBean> stockModels) {
        this.stockModels = stockModels;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }
}
