/*
 * Declares the view, presenter and model contracts for a screen that loads basics data and a list
 * of currency pairs. The method prefixes give the direction of each call: the view asks the
 * presenter (v2p), the presenter asks the model (p2m), the model reports back to the presenter
 * (m2p), and the presenter pushes results to the view (p2v).
 */
package com.evretra.bls.vip.metal.basics.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;

import java.util.List;

public interface BasicsMVP {
    interface IView extends IBaseView{

        /**
         * 显示交易对类型
         * @param currencyPairBeans
         */
        void p2vShowCurrencyPair(List<CurrencyPairBean> currencyPairBeans);

        /**
         * 获取数据
         */
        void p2vShowData();

        /**
         * 获取数据成功
         * @param basicBean
         */
        void p2vShowDataSuccess(BasicBean basicBean);

        /**
         * 获取数据失败
         * @param isNetWorkError
         */
        void p2vShowFail(boolean isNetWorkError);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * View层获取数据
         */
        void v2pGetData();

        /**
         * Requests the basics data separately from v2pGetData, so the basics data and the pair
         * list can be loaded independently.
         */
        void v2pGetBasicData();

        /**
         * 获取数据成功
         * @param basicBean
         */
        void m2pGetBasicsSuccess(BasicBean basicBean);

        /**
         * 获取数据失败
         * @param isNetWorkError
         * @param message
         */
        void m2pGetBasicsFailure(boolean isNetWorkError, String message);

        /**
         * 获取交易对成功
         * @param currencyPairBeans
         */
        void m2pGetPairSuccess(List<CurrencyPairBean> currencyPairBeans);

        /**
         * 获取交易对失败
         * @param isNetWorkError
         */
        void m2pGetPairFailure(boolean isNetWorkError);
    }

    interface IModel extends IBaseModel {
        /**
         * Each model request is expected to finish later by calling the matching m2p success or
         * failure method on the presenter.
         */
        void p2mGetBasicsData();
        void p2mGetPendingOrderPairList();
    }

}
