/*
 * Holds one institution's data for a commodity id: the mechanism id and name, plus a list of
 * OrganzationTypeBean groups. getFirstTypeBean gives the first group, or null when the list is
 * null or empty. hasCommodities relies on that method to look at the first group's commodities.
 */
package com.evretra.bls.data.entity;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 机构数据实体类
 */
public class OrganzationDataBean implements Serializable {

    private int commodityId;
    private int mechanismId;
    private String mechanismName;
    private List<OrganzationTypeBean> types;

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public List<OrganzationTypeBean> getTypes() {
        return types;
    }

    public void setTypes(List<OrganzationTypeBean> types) {
        this.types = types;
    }

    /**
     * Returns null both when types is null and when it is empty, so callers must check the result.
     */
    public OrganzationTypeBean getFirstTypeBean() {
        if (!CollectionUtils.isEmpty(types)) {
            return types.get(0);
        }
        return null;
    }

    /**
     * The check on types runs first, so getFirstTypeBean is only dereferenced when it cannot
     * return null. The result is true only when the first group has at least one commodity. For
     * example, types [A with none, B with two] gives false, because later groups are never
     * checked.
     */
    public boolean hasCommodities() {
        return !CollectionUtils.isEmpty(getTypes()) && !CollectionUtils.isEmpty(getFirstTypeBean().getCommodities());
    }
}
