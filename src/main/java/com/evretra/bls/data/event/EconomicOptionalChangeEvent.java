/*
 * Carries one economic data bean and a flag telling whether the change to the optional list is an
 * addition; neither value can be changed after construction.
 */
package com.evretra.bls.data.event;

import com.evretra.bls.data.entity.EconomicDataBean;

/**
 * 经济数据的自选变动
 */
public class EconomicOptionalChangeEvent {

    private EconomicDataBean bean;
    private boolean isAdd;

    public EconomicOptionalChangeEvent(EconomicDataBean bean, boolean isAdd) {
        this.bean = bean;
        this.isAdd = isAdd;
    }

    public EconomicDataBean getBean() {
        return bean;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
