/*
 * Holds a fixed display name for an indicator and, through IIndicatorBean, reports that no point
 * marker is shown.
 */
package com.evretra.bls.data.report.main.entity;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

public class ReportIndicatorBean implements IIndicatorBean {

    String name;


    public ReportIndicatorBean(String name){
        this.name=name;
    }

    @Override
    public String getName() {
        return name;
    }

     @Override
    public boolean showPoint() {
        return false;
    }
}
