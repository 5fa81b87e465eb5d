/*
 * Serializable holder of one commodity's id, name and type.
 */
package com.evretra.bls.data.entity;

/**
 * One commodity of an institution type (CFTC / CME / ETF).
 */
public class CommodityBean implements java.io.Serializable {

    /**
     * Id of the commodity within its type; set through setCommodityId.
     */
    private int commodityId;
    private String commodityName;
    /**
     * Groups commodities by institution type; which int stands for CFTC, CME or ETF is not defined
     * here.
     */
    private int commodityType;

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }
}
