/*
 * Defines the base contract shared by market stock list screens. The model fetches values for a
 * symbol string with a snapshot request. The view exposes its adapter data and its first and last
 * visible positions, so the presenter can target rows and refresh one or all of them.
 */
package com.evretra.bls.market.marketmain.other.interfaces;

import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

/**
 * 行情界面基础mvp
 */
public class MarketBaseStockListMVP {

    public interface IModel extends IBaseModel {
        void p2mGetValue(String stockSymbolStr,MarketSnapshotRequestBean marketSnapshotRequestBean);
    }

    public interface IView extends IBaseView {
        void p2vRefreshData();

        void p2vRefreshData(int position);

        int p2vGetFirstPosition();

        int p2vGetLastPosition();

        List<MarketStockDataBean> p2vGetAdapterData();
    }

    public interface IPresenter extends IBasePresenter,IItemPresenter<MarketStockDataBean> {

        /**
         * Model callback for finished value loads. The methods after it are view-to-presenter
         * state signals for resume, pause, parent and user visibility, and scroll end.
         */
        void m2pLoadValueCompleted();

        //----------------------------状态相关---------------------------------------------

        void v2pOnResume();

        void v2pOnPause();

        void v2pSetParentVisible(boolean isVisible);

        void v2pSetUserVisible(boolean isVisible);

        void v2pFinishScroll();

    }
}
