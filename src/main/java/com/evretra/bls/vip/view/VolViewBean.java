/*
 * Serializable data holder for one stock's volatility: identifying fields plus a percentage and a
 * value for each period. It has only getters and setters, with no logic or checks.
 */
package com.evretra.bls.vip.view;

import java.io.Serializable;

/**
 * 股票历史波动率数据
 */
public class VolViewBean implements Serializable {

    /**
     * Floats default to 0 when unset, so a missing value cannot be told apart from zero.
     */
    private float p1y;//Vol最高的百分比
    private float p3m;//Vol最高的百分比
    private float p6m;//Vol最高的百分比
    private String stockName;
    private String stockId;
    private String marketType;
    private String symbol;
    /**
     * These values are kept as strings, unlike the p fields. Nothing here parses or checks their
     * format, and they can be null.
     */
    private String hv3;//3个月的
    private String hv6;//6个月的
    private String hv12;//1年的

    public float getP1y() {
        return p1y;
    }

    public void setP1y(float p1y) {
        this.p1y = p1y;
    }

    public float getP3m() {
        return p3m;
    }

    public void setP3m(float p3m) {
        this.p3m = p3m;
    }

    public float getP6m() {
        return p6m;
    }

    public void setP6m(float p6m) {
        this.p6m = p6m;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getHv12() {
        return hv12;
    }

    public void setHv12(String hv12) {
        this.hv12 = hv12;
    }

    public String getHv3() {
        return hv3;
    }

    public void setHv3(String hv3) {
        this.hv3 = hv3;
    }

    public String getHv6() {
        return hv6;
    }

    public void setHv6(String hv6) {
        this.hv6 = hv6;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
