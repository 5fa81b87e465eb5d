/*
 * Sets out how the main screen's parts talk. The view asks the presenter for data, and the
 * presenter asks the model. The model answers through the success or failure callback, and the
 * presenter then puts the view into an empty, content or error state. The presenter also gives the
 * view the current forex currency.
 */
package com.evretra.bls.vip.vipmain.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;

import java.util.List;

public interface VipMainMVP {
    interface IView extends IBaseView {
        void p2vShowEmpty();

        void p2vShowFragment(List<ReferIdBean> categoryBeans);

        void p2vShowContent();

        void p2vShowError(boolean isNetwork);
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        void m2pGeCategorySuccess(List<ReferIdBean> categoryBeans, String retrunMsg);

        void p2mGetCategoryFailure(boolean isNetwork, String msg);

        String v2pGetForexCurrency();

    }

    interface IModel extends IBaseModel {

        void p2mGetData();
    }

}
