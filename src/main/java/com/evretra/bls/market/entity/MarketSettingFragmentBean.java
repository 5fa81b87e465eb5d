/*
 * Serializable holder for a main flag plus a selected and an unselected list of SciSettingModel.
 * The constructor stores both lists as given without copying them, so any later change the caller
 * makes to those lists shows through the getters.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;
import java.util.List;

public class MarketSettingFragmentBean implements Serializable {

    private boolean isMain;
    private List<SciSettingModel> selectList;
    private List<SciSettingModel> unSelectList;

    /**
     * All three values are set only here, and there are no setters; a null list passes through
     * unchanged.
     */
    public MarketSettingFragmentBean(boolean isMain, List<SciSettingModel> selectList, List<SciSettingModel> unSelectList) {
        this.isMain = isMain;
        this.selectList = selectList;
        this.unSelectList = unSelectList;
    }

    public boolean isMain() {
        return isMain;
    }

    public List<SciSettingModel> getSelectList() {
        return selectList;
    }

    public List<SciSettingModel> getUnSelectList() {
        return unSelectList;
    }
}
