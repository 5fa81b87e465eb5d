/*
 * Holds two double values whose setters clamp anything at or below zero to 0, so the getters never
 * return a negative number.
 */
package com.evretra.bls.market.utils.sci.function.entity;

public class CRPriceModel {
    private double highToYMValue;
    private double yMToLowValue;

    public double getHighToYMValue() {
        return highToYMValue;
    }

    public void setHighToYMValue(double highToYMValue) {
        // -1.5 is stored as 0; NaN fails the comparison and is stored as NaN.
        this.highToYMValue = highToYMValue <= 0 ? 0 : highToYMValue;
    }

    public double getyMToLowValue() {
        return yMToLowValue;
    }

    public void setyMToLowValue(double yMToLowValue) {
        this.yMToLowValue = yMToLowValue <= 0 ? 0 : yMToLowValue;
    }
}
