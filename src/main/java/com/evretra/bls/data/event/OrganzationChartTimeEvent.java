/*
 * Wraps one organization data bean so it can be posted as an event to chart code; the bean cannot
 * be replaced after construction.
 */
package com.evretra.bls.data.event;

import com.evretra.bls.data.entity.OrganzationDataBean;

/**
 * 通知图表调整参数
 */
public class OrganzationChartTimeEvent {

    private OrganzationDataBean tempBean;

    public OrganzationChartTimeEvent(OrganzationDataBean tempBean) {
        this.tempBean = tempBean;
    }

    public OrganzationDataBean getTempBean() {
        return tempBean;
    }
}
