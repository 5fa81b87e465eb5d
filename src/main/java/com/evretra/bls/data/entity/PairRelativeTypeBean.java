/*
 * Serializable holder of one symbol's id and display name.
 */
package com.evretra.bls.data.entity;

/**
 * A symbol whose correlations can be viewed.
 */
public class PairRelativeTypeBean implements java.io.Serializable {

    /**
     * Text id; the same value appears as PairRelativeValueBean.stockId.
     */
    private String stockId;
    private String stockName;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
