/*
 * Declares the view, presenter and model contract for a screen that shows pending orders for one
 * pair. The view calls the presenter's v2p methods, and the presenter asks the model for data with
 * p2mGetPendingOrder. The model answers through m2pGetOrderSuccess or m2pGetOrderFailure, and the
 * presenter then drives the view through its p2v methods. Order types travel as plain ints on
 * every path.
 */
package com.evretra.bls.data.market.pendandposition.pendingdetail.interfaces;

import com.evretra.bls.data.market.pendandposition.main.entity.PendPostBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;

import java.util.List;

public interface PendingDetailMVP {
    interface IView extends IBaseView {

        void p2vSetCalculateAndOrderText(List<ListDialogBean> orderList, int orderType);

        void p2vShowMarket(String marketType, String symbol, long time, int frequency);

        void p2vRefreshPendingOrder(PendingOrderBean bean, int orderType);

        void p2vShowError(boolean netWork);

        void showEmpty();

    }

    interface IPresenter extends IBasePresenter {

        void v2pSetInitData(PendPostBean bean);

        void v2pGetData();

        PendingShareBean v2pGetPendingShare();

        void v2pSetSelect(int orderType);

        void v2pOnFilter(int orderType);

        void m2pGetOrderSuccess(PendingOrderBean bean);

        /**
         * noNetWork is forwarded as given; the presenter passes it to p2vShowError only before the
         * first successful load.
         */
        void m2pGetOrderFailure(boolean noNetWork, String Message);

        void v2pVisible(boolean isUserVisible);
    }

    interface IModel extends IBaseModel {
        /**
         * The presenter passes -1 for currentTime until a market time-change event supplies a
         * time.
         */
        void p2mGetPendingOrder(int orderType, int pairId, long currentTime);

    }
}
