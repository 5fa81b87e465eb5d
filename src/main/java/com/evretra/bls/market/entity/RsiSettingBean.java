/*
 * Holds two lists of SciCbBean settings, both starting empty rather than null; getters return the
 * live list, so changes made by callers show through, and setters replace the list object itself.
 */
package com.evretra.bls.market.entity;

import java.util.ArrayList;
import java.util.List;

public class RsiSettingBean {
    private List<SciCbBean> sciCbModels = new ArrayList<>();
    private List<SciCbBean> sciCbLineModels = new ArrayList<>();

    public List<SciCbBean> getSciCbModels() {
        return sciCbModels;
    }

    public void setSciCbModels(List<SciCbBean> sciCbModels) {
        this.sciCbModels = sciCbModels;
    }

    public List<SciCbBean> getSciCbLineModels() {
        return sciCbLineModels;
    }

    public void setSciCbLineModels(List<SciCbBean> sciCbLineModels) {
        this.sciCbLineModels = sciCbLineModels;
    }
}
