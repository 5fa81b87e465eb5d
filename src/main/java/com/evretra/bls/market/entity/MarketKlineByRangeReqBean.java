/*
 * Mutable request holder for fetching candles between two points in time: market type and symbol,
 * a period with its count, and separate date and time values for each end. Callers fill it through
 * setters before it is sent, and nothing here validates the values.
 */
package com.evretra.bls.market.entity;

/**
 * 按时间区间取 K 线的请求（postKlineByRange）：日期 yyyyMMdd、时间 HHmmss，时间为 -1 表示不限
 */
public class MarketKlineByRangeReqBean {
    private String marketType;
    private String symbol;
    private int period;
    private int periodNum;
    /**
     * Every long field defaults to 0 rather than -1, so a caller wanting an open-ended bound must
     * set -1 explicitly; an unset field is passed on as 0.
     */
    private long startDate;
    private long startTime;
    private long endDate;
    private long endTime;

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
