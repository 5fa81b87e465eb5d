/*
 * Holds a list of periods, a list of show flags and a list of SciCbBean settings, each starting
 * empty rather than null. Getters return the live lists and setters replace them.
 */
package com.evretra.bls.market.entity;

import java.util.ArrayList;
import java.util.List;

public class SciBaseSettingBean {
    /**
     * periodList and showSciList are separate lists; nothing here keeps their lengths or positions
     * in step.
     */
    private List<Integer> periodList = new ArrayList<>();
    private List<Boolean> showSciList = new ArrayList<>();
    private List<SciCbBean> sciCbModels = new ArrayList<>();

    public List<Integer> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<Integer> periodList) {
        this.periodList = periodList;
    }

    public List<Boolean> getShowSciList() {
        return showSciList;
    }

    public void setShowSciList(List<Boolean> showSciList) {
        this.showSciList = showSciList;
    }

    public List<SciCbBean> getSciCbModels() {
        return sciCbModels;
    }

    public void setSciCbModels(List<SciCbBean> sciCbModels) {
        this.sciCbModels = sciCbModels;
    }
}
