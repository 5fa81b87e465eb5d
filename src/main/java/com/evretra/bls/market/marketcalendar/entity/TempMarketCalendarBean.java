/*
 * Request context that the presenter hands to the model with each K-line request and gets back in
 * the callbacks; it is set once in the constructor and has no setters. The bean and timestamp let
 * the presenter rebuild the cache key and drop answers for an old selection. The two flags choose
 * initial, earlier or later merging, and showRange sets the window width after a page merge.
 */
package com.evretra.bls.market.marketcalendar.entity;

import com.evretra.bls.market.entity.MarketStockBaseBean;

public class TempMarketCalendarBean {
    private MarketStockBaseBean curBaseBean;
    private long curTimeStamp;
    private boolean isLoadPre;
    private boolean isLoadNext;
    private int showRange;

    public TempMarketCalendarBean(MarketStockBaseBean curBaseBean, long curTimeStamp, boolean isLoadPre, boolean isLoadNext, int showRange) {
        this.curBaseBean = curBaseBean;
        this.curTimeStamp = curTimeStamp;
        this.isLoadPre = isLoadPre;
        this.isLoadNext = isLoadNext;
        this.showRange = showRange;
    }

    public MarketStockBaseBean getCurBaseBean() {
        return curBaseBean;
    }

    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    public boolean isLoadPre() {
        return isLoadPre;
    }

    public boolean isLoadNext() {
        return isLoadNext;
    }

    public int getShowRange() {
        return showRange;
    }
}
