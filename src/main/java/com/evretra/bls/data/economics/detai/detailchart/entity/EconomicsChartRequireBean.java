/*
 * Response body of the history request, which the model parses with BLJsonUtils.fromJson and hands
 * to the presenter. It carries the indicator's header values alongside indicators, the list of
 * chart points. Only description and unit have setters; every other field is read-only here.
 */
package com.evretra.bls.data.economics.detai.detailchart.entity;

import java.util.List;

public class EconomicsChartRequireBean {

    private String description;
    private String unit;
    private boolean choose;
    private String current;
    private String date;
    private long id;
    private String last;
    private String name;
    private String next;
    private String publishTime;
    /**
     * Each entry is one chart point with its own current, last and date.
     */
    private List<EconomicsChartBean> indicators;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isChoose() {
        return choose;
    }

    public String getCurrent() {
        return current;
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getLast() {
        return last;
    }

    public String getName() {
        return name;
    }

    public String getNext() {
        return next;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<EconomicsChartBean> getIndicators() {
        return indicators;
    }
}
