/*
 * Describes one metric by id and name, with a title flag and an expand flag; every field can be
 * changed through setters.
 */
package com.evretra.bls.data.entity;

public class EconomicMetricsBean {

    /**
     * metricsId : 0
     * metricsName : string
     * istitle
     */

    private boolean isTitle;
    private int metricsId;

    private String metricsName;
    private boolean expand;

    /**
     * Because the field is named isTitle, the accessors are isTitle() and setTitle(boolean), not
     * isIsTitle().
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getMetricsId() {
        return metricsId;
    }

    public void setMetricsId(int metricsId) {
        this.metricsId = metricsId;
    }

    public String getMetricsName() {
        return metricsName;
    }

    public void setMetricsName(String metricsName) {
        this.metricsName = metricsName;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * expand starts as false and changes only through this setter.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
