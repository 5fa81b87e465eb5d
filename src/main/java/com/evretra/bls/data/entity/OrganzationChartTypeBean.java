/*
 * One chart series: a type string with its list of OrganzationChartValueBean points, exposed
 * through getters only.
 */
package com.evretra.bls.data.entity;

import java.util.List;

public class OrganzationChartTypeBean {

    private String type;
    private List<OrganzationChartValueBean> values;

    public String getType() {
        return type;
    }

    public List<OrganzationChartValueBean> getValues() {
        return values;
    }
}
