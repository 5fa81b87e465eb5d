/*
 * Holds a fixed name for an indicator tab; showPoint returns false for every instance, so no point
 * marker is requested.
 */
package com.evretra.bls.news.calendarhome.entity;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

public class CalendarTypeBean implements IIndicatorBean {


    private String name;

    public CalendarTypeBean(String name) {
        this.name = name;
    }

    @Override
    public boolean showPoint() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }
}
