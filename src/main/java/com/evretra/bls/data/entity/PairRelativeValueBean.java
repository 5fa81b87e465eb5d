/*
 * Serializable holder of the correlations of one stock with one symbol, one double per period
 * field.
 */
package com.evretra.bls.data.entity;

/**
 * Correlation of stockId with symbolName over each period (ratios, 1 = fully correlated).
 */
public class PairRelativeValueBean implements java.io.Serializable {

    /**
     * Together with symbolName this names the pair whose correlations follow.
     */
    private String stockId;
    private String symbolName;
    /**
     * Each period field defaults to 0.0 when it is absent, which cannot be told apart from a real
     * zero correlation.
     */
    private double rm5;
    private double rm15;
    /**
     * As a ratio, showing it as a percent needs a factor of 100, for example 0.85 becomes 85%.
     */
    private double rh1;
    private double rh4;
    private double rd1;
    private double rw1;
    /**
     * Same ratio scale as the other period fields.
     */
    private double rmon1;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public double getRm5() {
        return rm5;
    }

    public void setRm5(double rm5) {
        this.rm5 = rm5;
    }

    public double getRm15() {
        return rm15;
    }

    public void setRm15(double rm15) {
        this.rm15 = rm15;
    }

    public double getRh1() {
        return rh1;
    }

    public void setRh1(double rh1) {
        this.rh1 = rh1;
    }

    public double getRh4() {
        return rh4;
    }

    public void setRh4(double rh4) {
        this.rh4 = rh4;
    }

    public double getRd1() {
        return rd1;
    }

    public void setRd1(double rd1) {
        this.rd1 = rd1;
    }

    public double getRw1() {
        return rw1;
    }

    public void setRw1(double rw1) {
        this.rw1 = rw1;
    }

    public double getRmon1() {
        return rmon1;
    }

    public void setRmon1(double rmon1) {
        this.rmon1 = rmon1;
    }
}
