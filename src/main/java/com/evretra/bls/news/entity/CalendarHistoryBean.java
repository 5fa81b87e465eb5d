/*
 * Holds one past release of a calendar indicator: its release time, date label, actual, consensus,
 * previous and revised values, and unit. It is a plain Serializable value holder with a getter and
 * setter for each field and no derived logic.
 */
package com.evretra.bls.news.entity;

import java.io.Serializable;

public class CalendarHistoryBean implements Serializable {
    /**
     * 数据
     */
    private String actual;

    private String calendarId;

    /**
     * 预测
     */
    private String consensus;

    /**
     * 标题2
     */
    private String dateName;

    /**
     * 前值
     */
    private String previous;

    /**
     * 日期
     */
    private long releasedDate;

    /**
     * 修正值
     */
    private String revised;
    /**
     * 单位
     */
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    /**
     * Returns the stored previous value as is; unlike CalendarDataBean.getPrevious it never
     * substitutes revised, so callers wanting the revised value first must check getRevised
     * themselves.
     */
    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public long getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(long releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getRevised() {
        return revised;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }
}
