/*
 * Presenter for an indicator settings screen. On init it asks its own model for a target's stored
 * record and forwards the record's setting string to the view, or an empty string when no record
 * exists. On finish it saves a new record for the target with the given string and posts a
 * SciParaEvent on the default EventBus.
 */
package com.evretra.bls.market.setting.presenter;

import com.evretra.bls.market.event.SciParaEvent;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingModel;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingPresenter;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingView;
import com.evretra.bls.market.setting.model.ImpBaseTargetSettingModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;

import org.greenrobot.eventbus.EventBus;

public class ImpBaseTargetSettingPresenter extends ImpBasePresenter implements IBaseTargetSettingPresenter {
    /**
     * this is passed before the constructor body assigns the view. The model only stores the
     * reference, so the unset view field does not matter at that point.
     */
    private final IBaseTargetSettingModel iBaseTargetSettingModel = new ImpBaseTargetSettingModel(this);
    private final IBaseTargetSettingView iBaseTargetSettingView;

    public ImpBaseTargetSettingPresenter(IBaseTargetSettingView v) {
        super(v);
        this.iBaseTargetSettingView = v;
    }

    @Override
    public void v2pInitPresenter(int target) {
        iBaseTargetSettingModel.p2mFindDataByDb(target);
    }

    @Override
    public void m2pGetDataSucc(MarketSciSettingModel sm) {
        if (sm != null) {
            iBaseTargetSettingView.p2vGetDataSuccess(sm.getSettingModel());
        } else {
            // Sending an empty string instead of null gives the view one non-null type to handle
            // when the target has no saved settings.
            iBaseTargetSettingView.p2vGetDataSuccess("");
        }
    }

    @Override
    public void v2pOnClickFinish(int target, String modelStr) {
        MarketSciSettingModel sm = new MarketSciSettingModel();
        sm.setTarget(target);
        sm.setSettingModel(modelStr);
        MarketSciSettingDao.save(sm);
        EventBus.getDefault().post(new SciParaEvent(target));
    }
}
