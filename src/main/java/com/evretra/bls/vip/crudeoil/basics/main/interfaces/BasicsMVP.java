/*
 * Groups three nested interfaces for a view, a presenter and a model. The presenter's v2p call
 * starts the model's p2m requests. The model answers through the m2p success or failure callbacks,
 * and the presenter then pushes results to the view through p2v methods. Both requests report
 * failure to the view through the same p2vShowFail.
 */
package com.evretra.bls.vip.crudeoil.basics.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;

import java.util.List;

public interface BasicsMVP {

    interface IView extends IBaseView {

        void p2vShowData(OilBasicBean oilBasicBean);

        void p2vShowFail(boolean isShowError);

        /**
         * Receives the pair list as parsed, separately from the basics data, so the two can arrive
         * in either order.
         */
        void p2vShowCurrencyPair(List<CurrencyPairBean> currencyPairBeans);

    }

    interface IModel extends IBaseModel {

        void p2mGetBasicsData();

        void p2mGetPendingOrderPairList();
    }

    interface IPresenter extends IBasePresenter {

        void v2pGetData();

        void m2pGetBasicsSuccess(OilBasicBean oilBasicBean);

        void m2pGetBasicsFailure(boolean isShowError, String msg);

        void m2pGetPairSuccess(List<CurrencyPairBean> currencyPairBeans);

        void m2pGetPairFailure(boolean isShowError);

    }
}
