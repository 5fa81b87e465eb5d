/*
 * Declares the contract of the macro data chart screen. The view calls the presenter through the
 * v2p methods, and the presenter sends the kline request to the model through p2mGetMarket. The
 * model answers through the m2p callbacks, and the presenter then drives the view through the p2v
 * methods.
 */
package com.evretra.bls.market.marketmacrodata.interfaces;

import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.marketcalendar.interfaces.IBaseMarketChartView;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;

import java.util.Date;

/**
 * 功能：宏观数据
 */
public interface MarketMacroDataMVP {

    interface IPresenter extends IBasePresenter {

        void v2pRefreshData();

        void v2pSetCurDate(Date curDate);

        void v2pChangeDate();

        void v2pSetInitData(String symbol, String marketType, String createTime);

        void v2pInitData();

        void m2pGetKlineNetError(boolean isNetError);

        void m2pGetKlineSuccess(HistoryReturnBean historyReturnBean);

    }

    interface IModel extends IBaseModel {
        void p2mGetMarket(MarketKlineReqBean reqBean);
    }

    interface IView extends IBaseMarketChartView {

        void p2vShowNetError(boolean isNetError);

        void p2vResetData(MarketKDataBean marketKDataBean, int priceDigit);

        void p2vShowEmpty();
    }
}
