package com.evretra.bls.uilib.module.news.entity;

/**
 * Body of the news list requests paged by time: items older than timestamp (null for the newest
 * page), of one showNewsType (0 or null for all), pageSize per page; hasFirstImage 1 asks for
 * items with a cover picture only; reqSource tells the server which page asks.
 */
public class SearchNewsByTimeBean {

    private Long timestamp;
    private Integer showNewsType;
    private Integer pageSize = 20;
    private Integer hasFirstImage;
    private Integer reqSource;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getShowNewsType() {
        return showNewsType;
    }

    public void setShowNewsType(Integer showNewsType) {
        this.showNewsType = showNewsType;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getHasFirstImage() {
        return hasFirstImage;
    }

    public void setHasFirstImage(Integer hasFirstImage) {
        this.hasFirstImage = hasFirstImage;
    }

    public Integer getReqSource() {
        return reqSource;
    }

    public void setReqSource(Integer reqSource) {
        this.reqSource = reqSource;
    }
}
