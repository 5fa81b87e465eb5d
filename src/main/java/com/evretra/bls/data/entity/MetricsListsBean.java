/*
 * Serializable holder of one row of an indicator list. The row is either a single indicator,
 * addressed by countryId and metricsId, or a group title marked by istittle.
 */
package com.evretra.bls.data.entity;

/**
 * 宏观数据指标行: an indicator of a country, or a group title row (istittle) that expands.
 */
public class MetricsListsBean implements java.io.Serializable {

    private int countryId;
    private int metricsId;
    /**
     * The row text: the indicator name, or the group name on a title row.
     */
    private String name;
    private String description;
    /**
     * Defaults to false, so a new row is an indicator row unless it is marked as a title.
     */
    private boolean istittle;
    /**
     * Defaults to false, so a new title row starts collapsed.
     */
    private boolean expand;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getMetricsId() {
        return metricsId;
    }

    public void setMetricsId(int metricsId) {
        this.metricsId = metricsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIstittle() {
        return istittle;
    }

    public void setIstittle(boolean istittle) {
        this.istittle = istittle;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
