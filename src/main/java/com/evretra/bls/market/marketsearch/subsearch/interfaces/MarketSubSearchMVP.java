/*
 * Declares the view, presenter and model contracts for the short stock result list shown inside
 * the search screen.
 */
package com.evretra.bls.market.marketsearch.subsearch.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MarketSubSearchMVP {
    interface IView extends IBaseView {
        /**
         * Redraws one row by position, while the no-argument form redraws the whole list.
         */
        void p2vRefreshData(int pos);

        void p2vRefreshData();

    }

    interface IPresenter extends IBasePresenter {

        void v2pSetData(List<MarketStockDataBean> bean);

        void v2pOnResume();

        void v2pOnPause();
    }

    interface IModel extends IBaseModel {


    }
}
