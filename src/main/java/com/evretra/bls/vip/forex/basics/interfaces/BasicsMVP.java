/*
 * Contract that ties together the forex basic-data screen's model, view and presenter. The view
 * calls the presenter, the presenter asks the model to fetch, and the model reports back through
 * the m2p methods. The presenter turns those results into p2v calls on the view. Method prefixes
 * name the direction of each call.
 */
package com.evretra.bls.vip.forex.basics.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ForexBasicMainBean;

import java.util.List;

/**
 * Describe:外汇基础数据的mvp
 */

public interface BasicsMVP {

    //基础父接口
    interface IModel extends IBaseModel {
        void p2mGetPendingOrderPairList();

        /**
         * currency is the secondary id that the presenter also passes on to p2vShowData as
         * secondId.
         */
        void p2mGetBasicsData(int currency);
    }

    //基础父接口
    interface IView extends IBaseView {

        /** 没有数据显示正在加载中 */
        void p2vShowRefresh();

        /** 显示外汇数据 */
        void p2vShowData(ForexBasicMainBean bean, int secondId);

        /** 显示仓位持仓货币对 */
        void p2vShowCurrencyPair(List<CurrencyPairBean> bean);

        /** 显示错误页面 */
        void p2vShowError(boolean isError);

    }


    //基础父接口
    interface IPresenter extends IBasePresenter {
        void v2pGetData();

        CurrencyBean v2pGetCurrencyBean();

        void m2pGetBasicsSuccess(ForexBasicMainBean responseModel);

        /**
         * isNet comes first; the presenter forwards it to p2vShowError while the error page is
         * still due.
         */
        void m2pGetBasicsFailure(boolean isNet, String message);

        void m2pGetPairSuccess(List<CurrencyPairBean> list);

        void m2pGetPairFailure(boolean isError);

        /**
         * Called on visibility changes so the presenter can hold back reloads while the view is
         * hidden.
         */
        void v2pVisible(boolean isVisible);
    }
}
