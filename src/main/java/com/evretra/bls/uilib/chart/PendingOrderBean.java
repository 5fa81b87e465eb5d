package com.evretra.bls.uilib.chart;

import java.io.Serializable;
import java.util.List;

/**
 * 挂单分布: 每个价位 (price, priceRange) 的买单/卖单比例, 以及当前价
 */
public class PendingOrderBean implements Serializable {
    private int pairId;
    private long createTime;
    /** 数据更新频率 */
    private int frequency;
    private String currentPrice;
    private List<String> price;
    private List<String> priceRange;
    private List<String> buyOrder;
    private List<String> sellOrder;

    public int getPairId() {
        return pairId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public List<String> getPrice() {
        return price;
    }

    public List<String> getPriceRange() {
        return priceRange;
    }

    public List<String> getBuyOrder() {
        return buyOrder;
    }

    public List<String> getSellOrder() {
        return sellOrder;
    }
}
