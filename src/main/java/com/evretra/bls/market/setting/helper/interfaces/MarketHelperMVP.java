/*
 * Declares the view, model and presenter contracts for the indicator help screen. The presenter
 * receives a SciSettingModel, picks one of the model's per-indicator help lists, and hands a title
 * and that list to the view.
 */
package com.evretra.bls.market.setting.helper.interfaces;

import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.setting.helper.entity.HelpBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MarketHelperMVP {

    interface IView extends IBaseView {
        /**
         * desName becomes the screen title, and datas are the rows to render, in order.
         */
        void p2vShowData(String desName, List<HelpBean> datas);
    }

    interface IModel extends IBaseModel {
        List<HelpBean> p2mGetSarHelp();

        List<HelpBean> p2mGetBollHelp();

        List<HelpBean> p2mGetKdjHelp();

        List<HelpBean> p2mGetMaHelp();

        List<HelpBean> p2mGetRsiHelp();

        List<HelpBean> p2mGetMacdHelp();

        List<HelpBean> p2mGetDmiHelp();

        List<HelpBean> p2mGetEmaHelp();

        List<HelpBean> p2mGetArbrHelp();

        List<HelpBean> p2mGetCrHelp();

        List<HelpBean> p2mGetDmaHelp();

        List<HelpBean> p2mGetATRHelp();

        List<HelpBean> p2mGetSuperTrendHelp();
    }

    interface IPresenter extends IBasePresenter{
        void v2pSetInitData(SciSettingModel sm);
    }
}
