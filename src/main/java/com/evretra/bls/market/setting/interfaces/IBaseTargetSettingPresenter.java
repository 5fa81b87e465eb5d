/*
 * Presenter contract for a target-settings screen: it initializes by target, receives the stored
 * record from the model, and saves on finish.
 */
package com.evretra.bls.market.setting.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;

public interface IBaseTargetSettingPresenter extends IBasePresenter {
    void v2pInitPresenter(int target);
    void m2pGetDataSucc(MarketSciSettingModel sm);
    void v2pOnClickFinish(int target, String modelStr);
}
