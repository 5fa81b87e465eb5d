/*
 * Mutable quote record for VIP signal screens, filled through setters rather than a constructor.
 * Price and change rate are floats, while ask and bid are doubles with their original text kept
 * alongside, so the received text is available next to the number.
 */
package com.evretra.bls.uilib.event;

/**
 * 行情推送 (VIP 信号用): 一条报价
 */
public class MarketRecEvent {
    /** 行情id */
    private String stockId;
    /** 涨跌幅 */
    private float changeRate;
    /** 价格 */
    private float price;
    /** 卖价 */
    private double askPrice;
    /** 买价 */
    private double bidPrice;
    /** 小数位 */
    private int decimalDigits;
    /** 卖一价 (原文) */
    private String askPriceStr;
    /** 买一价 (原文) */
    private String bidPriceStr;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public float getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(float changeRate) {
        this.changeRate = changeRate;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public double getAskPrice() {
        return askPrice;
    }

    /**
     * Sets only the number. askPriceStr has its own setter, so nothing here keeps the two in step.
     */
    public void setAskPrice(double askPrice) {
        this.askPrice = askPrice;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    /**
     * Only stored; no method here rounds any price to this many digits.
     */
    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public String getAskPriceStr() {
        return askPriceStr;
    }

    public void setAskPriceStr(String askPriceStr) {
        this.askPriceStr = askPriceStr;
    }

    public String getBidPriceStr() {
        return bidPriceStr;
    }

    public void setBidPriceStr(String bidPriceStr) {
        this.bidPriceStr = bidPriceStr;
    }
}
