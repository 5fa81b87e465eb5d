/*
 * Stores one indicator's setting text as a row of the xUtils table MarketSciSettingModel, one row
 * per integer target, read and written through plain getters and setters.
 */
package com.evretra.bls.uilib.module.market.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The saved parameters (JSON of SciBaseSettingBean) of one chart indicator, keyed by its target.
 */
@Table(name = "MarketSciSettingModel")
public class MarketSciSettingModel {

    /**
     * autoGen is false, so target must be set before the row is saved.
     */
    @Column(name = "target", isId = true, autoGen = false)
    private int target;
    @Column(name = "settingModel")
    private String settingModel;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getSettingModel() {
        return settingModel;
    }

    public void setSettingModel(String settingModel) {
        this.settingModel = settingModel;
    }

}
