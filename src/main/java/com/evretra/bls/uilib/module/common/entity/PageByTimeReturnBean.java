package com.evretra.bls.uilib.module.common.entity;

import java.util.List;

/**
 * A page of a list paged by time: the rows, the timestamp the page was asked from, and the page
 * size.
 */
public class PageByTimeReturnBean<T> {

    private List<T> pageData;
    private long timestamp;
    private int pageSize;

    public List<T> getPageData() {
        return pageData;
    }

    public void setPageData(List<T> pageData) {
        this.pageData = pageData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
