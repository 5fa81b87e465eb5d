package com.evretra.bls.vip.view;

import java.io.Serializable;

/**
 * The rate of return of one instrument (stockName) over the chosen period.
 */
public class InvestmentBean implements Serializable {

    private String stockName;
    private double value;

    public String getStockName() {
        return stockName;
    }

    public double getValue() {
        return value;
    }
}
