/*
 * Plain holder of four double values with getters and setters; unlike CRPriceModel, its setters
 * store values unchanged, so negative values are kept.
 */
package com.evretra.bls.market.utils.sci.function.entity;

public class ARBRPriceModel {
    /**
     * All four fields stay 0 until set.
     */
    private double highToOpenValue;
    private double openToLowValue;
    private double highToPCloseValue;
    private double pCloseToLowValue;

    public double getHighToOpenValue() {
        return highToOpenValue;
    }

    public void setHighToOpenValue(double highToOpenValue) {
        this.highToOpenValue = highToOpenValue;
    }

    public double getOpenToLowValue() {
        return openToLowValue;
    }

    public void setOpenToLowValue(double openToLowValue) {
        this.openToLowValue = openToLowValue;
    }

    public double getHighToPCloseValue() {
        return highToPCloseValue;
    }

    public void setHighToPCloseValue(double highToPCloseValue) {
        this.highToPCloseValue = highToPCloseValue;
    }

    public double getpCloseToLowValue() {
        return pCloseToLowValue;
    }

    public void setpCloseToLowValue(double pCloseToLowValue) {
        this.pCloseToLowValue = pCloseToLowValue;
    }
}
