/*
 * Holds indicator settings as lists of integer codes (main set, other set, other codes to show)
 * and one main code to show. No list has an initializer, so each getter returns null until its
 * setter is called, unlike the other setting beans that start with empty lists. showMainTarget
 * defaults to 0.
 */
package com.evretra.bls.market.entity;

import java.util.List;

public class TargetSettingBean {
    private List<Integer> mainTargetSet;
    private List<Integer> otherTargetSet;
    private List<Integer> showOtherTargetSet;
    private int showMainTarget;

    public List<Integer> getMainTargetSet() {
        return mainTargetSet;
    }

    public void setMainTargetSet(List<Integer> mainTargetSet) {
        this.mainTargetSet = mainTargetSet;
    }

    public List<Integer> getOtherTargetSet() {
        return otherTargetSet;
    }

    public void setOtherTargetSet(List<Integer> otherTargetSet) {
        this.otherTargetSet = otherTargetSet;
    }

    public List<Integer> getShowOtherTargetSet() {
        return showOtherTargetSet;
    }

    public void setShowOtherTargetSet(List<Integer> showOtherTargetSet) {
        this.showOtherTargetSet = showOtherTargetSet;
    }

    public int getShowMainTarget() {
        return showMainTarget;
    }

    public void setShowMainTarget(int showMainTarget) {
        this.showMainTarget = showMainTarget;
    }
}
