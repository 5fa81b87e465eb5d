/*
 * Serializable header category: a title plus a start and end time, and a scroll-to-today flag that
 * stays false when the three-argument constructor is used.
 */
package com.evretra.bls.news.calendarhome.entity;

import java.io.Serializable;

/**
 * 头部分类信息
 */
public class CategoryBean implements Serializable {

    String title;
    long startTime;
    long endTime;

    boolean needScrollToToday = false;

    public CategoryBean(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public CategoryBean(String title, long startTime, long endTime, boolean needScrollToToday) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.needScrollToToday = needScrollToToday;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }
    /**
     * Joins the two times with an underscore, e.g. start 100 and end 200 give "100_200"; the title
     * is left out, so categories with equal ranges produce the same code.
     */
    public String code() {
        return startTime + "_" + endTime;
    }

    public boolean isNeedScrollToToday() {
        return needScrollToToday;
    }
}
