/*
 * Model contract that looks up the stored settings for one indicator target.
 */
package com.evretra.bls.market.setting.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;

public interface IBaseTargetSettingModel extends IBaseModel {
    void p2mFindDataByDb(int target);
}
