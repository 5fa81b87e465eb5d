package com.evretra.bls.vip.view;

/**
 * One K-line pattern found on a pair: the pattern type, pair (variety), period, trend, when it
 * formed, the price then and the pictures of it; quoteId links it to live quotes.
 */
public class KLineFormBean {

    private String typeName;
    private String description;
    private String variety;
    private String period;
    private String createTime;
    private String timeZone;
    /** 0 up, anything else down. */
    private int trend;
    private Float close;
    private Float change;
    private int digits;
    private String quoteId;
    private String greenImgUrl;
    private String regImgUrl;
    private String smallGreenImgUrl;
    private String smallRegImgUrl;

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public String getVariety() {
        return variety;
    }

    public String getPeriod() {
        return period;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getTrend() {
        return trend;
    }

    public Float getClose() {
        return close;
    }

    public Float getChange() {
        return change;
    }

    public void setChange(Float change) {
        this.change = change;
    }

    public int getDigits() {
        return digits;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getGreenImgUrl() {
        return greenImgUrl;
    }

    public String getRegImgUrl() {
        return regImgUrl;
    }

    public String getSmallGreenImgUrl() {
        return smallGreenImgUrl;
    }

    public String getSmallRegImgUrl() {
        return smallRegImgUrl;
    }
}
