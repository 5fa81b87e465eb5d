/*
 * Declares the contract between the forex-rate screen, its presenter and its model. The view asks
 * the presenter for data or a new filter, and the presenter calls the model. The model reports a
 * list or a failure back, which the presenter turns into the view's empty, data, error or
 * single-row refresh states.
 */
package com.evretra.bls.vip.forexrate.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.view.ForexRateBean;

import java.util.List;

public interface ForexRateMVP {
    interface IModel extends IBaseModel {
        void p2mGetData(String currency, int periods, int userId);
    }

    interface IView extends IBaseView {
        void p2vShowEmpty();

        void p2vShowData(List<ForexRateBean> beanList);

        void p2vShowError(boolean showRetry, String msg);

        void p2vRefreshItem(Integer integer);
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetData();//获取初始化数据

        void m2pGetDataSuccess(List<ForexRateBean> beanList);

        void m2pGetDataFailure(boolean showRetry, String msg);

        void v2pSetVisible(boolean visible);

        void v2pChangeParameter(int types, String currency);
    }
}
