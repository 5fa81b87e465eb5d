/*
 * Serializable holder of one ETF holding row.
 */
package com.evretra.bls.data.entity;

/**
 * One ETF holding row: date (seconds), total stock and weight.
 */
public class OrganzationEtfBean implements java.io.Serializable {

    /**
     * Seconds; multiply by 1000 for java.util.Date, for example 1700000000 becomes 1700000000000.
     */
    private long date;
    /**
     * Both stock and weight stay text as received; parse them before doing arithmetic.
     */
    private String totalStock;
    private String weight;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
