/*
 * Serializable holder for one symbol's up/down probability figures. Only upDownStatus and prob
 * have setters; the other fields have getters only.
 */
package com.evretra.bls.uilib.module.news.entity;

import java.io.Serializable;

public class CalendarUpDowns implements Serializable {
    private String blsId;

    private int upDownStatus;

    private double dnDownProb;

    private double dnUpProb;

    private String symbol;

    private String symbolName;

    private double upDownProb;

    private String icon;

    private double upUpProb;

    /**
     * Boxed so an unset value stays null; getProb turns null into 0, so a caller cannot tell a
     * missing probability from a real 0.
     */
    private Double prob;



    public int getUpDownStatus() {
        return upDownStatus;
    }

    public void setUpDownStatus(int upDownStatus) {
        this.upDownStatus = upDownStatus;
    }

    public double getDnDownProb() {
        return dnDownProb;
    }

    public double getDnUpProb() {
        return dnUpProb;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public double getUpDownProb() {
        return upDownProb;
    }

    public double getUpUpProb() {
        return upUpProb;
    }

    /**
     * Unboxes only after the null check, so this never throws even when prob was never set.
     */
    public double getProb() {
        return prob == null ? 0 : prob;
    }

    public void setProb(double prob) {
        this.prob = prob;
    }


}
