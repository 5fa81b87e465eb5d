/*
 * Holds a main name and an integer type as a serializable indicator item; getName hands the
 * indicator adapter the same value as getMainName, so setting mainName changes both.
 */
package com.evretra.bls.market.detail.main.v2.view.colunm;

import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

import java.io.Serializable;

public class CompositionBean implements IIndicatorBean, Serializable {
    private String mainName;
    private int type;

    public CompositionBean(String mainName, int type) {
        this.mainName = mainName;
        this.type = type;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return mainName;
    }

    /**
     * Returns false for every instance; neither field affects it.
     */
    @Override
    public boolean showPoint() {
        return false;
    }
}
