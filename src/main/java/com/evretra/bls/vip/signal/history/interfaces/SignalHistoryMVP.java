/*
 * Contracts of the signal history screen. The view calls getData and the presenter asks the model
 * for that page. The model answers through getHistorySuccess or getDataFail, and the presenter
 * passes the outcome to the view's showData.
 */
package com.evretra.bls.vip.signal.history.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;

public interface SignalHistoryMVP {

    interface IPresenter extends IBasePresenter {

        void getHistorySuccess(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> beans);

        /**
         * code is null when the request fails before any server reply.
         */
        void getDataFail(String code, String msg);

        void getData(String strategyId, boolean isRefresh);
    }

    interface IView extends IBaseView {

        void showData(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> entities);

        void p2vGetHistoryFail(String errorMsg);
    }

    interface IModel extends IBaseModel {

        void getHistorySignalList(String strategyId, int curPage);
    }
}
