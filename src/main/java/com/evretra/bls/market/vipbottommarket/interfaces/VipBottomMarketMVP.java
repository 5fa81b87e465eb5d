/*
 * Groups the view, presenter and model contracts for a stock list. The view asks the presenter for
 * data, the presenter asks the model with the view's currency, and the model reports back through
 * the methods prefixed m2p. The presenter then drives the view through the p2v methods. Each
 * contract extends its counterpart in MarketBaseStockListMVP.
 */
package com.evretra.bls.market.vipbottommarket.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;

import java.util.List;

public interface VipBottomMarketMVP {

    interface IView extends MarketBaseStockListMVP.IView {
        void p2vShowData(List<MarketStockDataBean> data);

        void p2vShowEmpty();

        void p2vFinishLoad();

        String p2vGetCurrency();

        /**
         * isNetError chooses the kind of error view; the presenter uses it only before the first
         * successful load.
         */
        void p2vShowError(boolean isNetError);

        void p2vOpenDetail(MarketStockDataBean bean);
    }

    interface IPresenter extends MarketBaseStockListMVP.IPresenter {

        void v2pGetData();

        void m2pGetDataSuccess(List<MarketStockValueBean> list);

        void m2pGetFailure(boolean isNetError, String errorMsg);

        void v2pClickMore();
    }

    interface IModel extends MarketBaseStockListMVP.IModel{

        /**
         * The currency comes from the presenter, which takes it from the view or from a currency
         * event.
         */
        void p2mGetData(String currency);
    }

}
