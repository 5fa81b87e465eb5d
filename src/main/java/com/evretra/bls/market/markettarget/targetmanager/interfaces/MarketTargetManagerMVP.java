/*
 * Contract for the page that hosts the target-editing screens. The presenter gives the view a list
 * of IndicatorTypeBean together with a list of Bundles, and on save it receives the two selected
 * SciSettingModel lists.
 */
package com.evretra.bls.market.markettarget.targetmanager.interfaces;

import android.os.Bundle;

import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;

import java.util.List;

public interface MarketTargetManagerMVP {


    interface IView extends IBaseView {
        void p2vShowData(List<IndicatorTypeBean> fragments, List<Bundle> marketSettingFragmentBean);
    }


    interface IPresenter extends IBasePresenter {
        void v2pInitData();

        void v2pOnClickSave(List<SciSettingModel> selectCountryBean, List<SciSettingModel> selectIndustryBean);
    }
}
