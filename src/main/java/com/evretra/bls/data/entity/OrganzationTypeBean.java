/*
 * One type group inside an institution's data. It holds an id, a name, a list of CommodityBean, a
 * last time and a chart start/end time range, all of which can be changed. copy builds a bean with
 * its own commodity list. getFirstCommodityBean gives the first commodity, or null.
 */
package com.evretra.bls.data.entity;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganzationTypeBean implements Serializable {

    private long lastTime;
    private int typeId;
    private String typeName;
    private List<CommodityBean> commodities;
    private long chartStartTime;
    private long chartEndTime;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getTypeId() {
        return typeId;
    }


    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }


    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<CommodityBean> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<CommodityBean> commodities) {
        this.commodities = commodities;
    }

    public long getChartStartTime() {
        return chartStartTime;
    }

    public void setChartStartTime(long chartStartTime) {
        this.chartStartTime = chartStartTime;
    }

    public long getChartEndTime() {
        return chartEndTime;
    }

    public void setChartEndTime(long chartEndTime) {
        this.chartEndTime = chartEndTime;
    }

    /**
     * This is a shallow copy. The copy's list is a new ArrayList, so adding or removing
     * commodities on the copy leaves this bean's list unchanged, but the CommodityBean objects are
     * shared by both.
     */
    public OrganzationTypeBean copy() {
        OrganzationTypeBean bean = new OrganzationTypeBean();
        bean.setChartEndTime(getChartEndTime());
        bean.setChartStartTime(getChartStartTime());
        bean.setLastTime(getLastTime());
        // The copy always gets a non-null list: when this bean's commodities is null, the copy
        // holds an empty list instead.
        bean.setCommodities(new ArrayList<>());
        if (getCommodities() != null) {
            bean.getCommodities().addAll(getCommodities());
        }
        bean.setTypeName(getTypeName());
        bean.setTypeId(getTypeId());
        return bean;
    }

    /**
     * Returns null both for a null list and for an empty one, so callers must check the result
     * before using it.
     */
    public CommodityBean getFirstCommodityBean() {
        if (!CollectionUtils.isEmpty(commodities)) {
            return commodities.get(0);
        }
        return null;
    }

}
