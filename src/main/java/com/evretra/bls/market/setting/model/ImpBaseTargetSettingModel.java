/*
 * Loads the saved setting record for a target through MarketSciSettingDao. It returns the record
 * by calling back into the presenter given at construction, and passes the record on even when the
 * lookup yields null.
 */
package com.evretra.bls.market.setting.model;

import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingModel;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingPresenter;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;

public class ImpBaseTargetSettingModel implements IBaseTargetSettingModel {
    private final IBaseTargetSettingPresenter iBaseTargetSettingPresenter;

    public ImpBaseTargetSettingModel(IBaseTargetSettingPresenter iBaseTargetSettingPresenter) {
        this.iBaseTargetSettingPresenter = iBaseTargetSettingPresenter;
    }

    @Override
    public void p2mFindDataByDb(int target) {
        MarketSciSettingModel sm = MarketSciSettingDao.findData(target);
        // findData returns its result directly, so the presenter's callback finishes before
        // p2mFindDataByDb returns.
        iBaseTargetSettingPresenter.m2pGetDataSucc(sm);
    }
}
