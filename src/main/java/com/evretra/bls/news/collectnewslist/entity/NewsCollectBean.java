/*
 * Holds one saved-news entry from the collect list response: when it was created, its ids and
 * type, and the news item it refers to.
 */
package com.evretra.bls.news.collectnewslist.entity;

import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

public class NewsCollectBean {

    private long createTime;
    private int favourId;
    private int favourType;
    private MarketNewsBean refContent;
    private String refId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFavourId() {
        return favourId;
    }

    public void setFavourId(int favourId) {
        this.favourId = favourId;
    }

    public int getFavourType() {
        return favourType;
    }

    public void setFavourType(int favourType) {
        this.favourType = favourType;
    }

    /**
     * Returns the refContent field; the list presenter discards entries where this is null.
     */
    public MarketNewsBean getNewsBean() {
        return refContent;
    }

    public void setNewsBean(MarketNewsBean refContent) {
        this.refContent = refContent;
    }

    /**
     * The presenter passes this value to the model when the entry is cancelled.
     */
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
