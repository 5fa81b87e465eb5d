/*
 * Holds a display name for an indicator tab and always reports that no point marker should be
 * shown.
 */
package com.evretra.bls.mine.minecollectlist.entity;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

public class CollectTypeBean implements IIndicatorBean {
    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean showPoint() {
        return false;
    }

    String name;

    public CollectTypeBean(String st){
        this.name=st;
    }
}
