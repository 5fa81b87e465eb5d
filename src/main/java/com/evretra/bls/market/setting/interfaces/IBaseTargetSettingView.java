/*
 * View contract that receives a target's stored setting string, which may be empty.
 */
package com.evretra.bls.market.setting.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface IBaseTargetSettingView extends IBaseView {
    void p2vGetDataSuccess(String settingModel);
}
