/*
 * Declares the three contracts behind the past-signal screen: the view takes page results, the
 * presenter starts loads and takes the model's callbacks, and the model sends the request. Control
 * runs from the view to presenter getData, then to model getStrategyAdviceList, and back through
 * getHistorySuccess or getDataFail to view showData.
 */
package com.evretra.bls.vip.signal.past.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;

public interface SignalPastMVP {
    interface IView extends IBaseView {
        void showData(HttpStatusBean httpStatusBean, final PageBean<HistorySingleBean> historyBeanPageBean, boolean isSubscribed);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * A true flag restarts at page one, and false asks for the page after the current one.
         */
        void getData(HistorySingleBean historySingleBean, boolean isRefresh);

        void getHistorySuccess(final HttpStatusBean httpStatusBean, final PageBean<HistorySingleBean> historyBeanPageBean);

        void getDataFail(final String errorCode, final String msg);
    }

    interface IModel extends IBaseModel {

        /**
         * Returns nothing; the outcome reaches the presenter later through getHistorySuccess or
         * getDataFail.
         */
        void getStrategyAdviceList(final String createUser, final int page);

    }
}
