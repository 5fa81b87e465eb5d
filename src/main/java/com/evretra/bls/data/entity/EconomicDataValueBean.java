/*
 * Groups one second-level title with its list of MetricsListsBean rows, together with an expand
 * flag and a title flag. copyValueBean turns the title itself into a MetricsListsBean, a row of
 * the same type as the metrics it heads.
 */
package com.evretra.bls.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 宏观数据二级标题数据页
 */
public class EconomicDataValueBean implements Serializable {

    /**
     * Both flags start as false and are saved along with the bean when it is serialized.
     */
    boolean expand = false;

    boolean istittle = false;

    private String secondTitle;
    private List<MetricsListsBean> metricsLists;

    /**
     * The new row takes secondTitle as its name and this bean's current expand state, and it is
     * always marked as a title. metricsLists is not copied into it.
     */
    public MetricsListsBean copyValueBean() {
        MetricsListsBean b = new MetricsListsBean();
        b.setName(secondTitle);
        b.setIstittle(true);
        b.setExpand(isExpand());
        return b;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isIstittle() {
        return istittle;
    }

    public void setIstittle(boolean istittle) {
        this.istittle = istittle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public List<MetricsListsBean> getMetricsLists() {
        return metricsLists;
    }

    public void setMetricsLists(List<MetricsListsBean> metricsLists) {
        this.metricsLists = metricsLists;
    }


}
