/*
 * Extends the base stock list contract for one market kind. The presenter gets a MarketStockBean
 * either from the view through v2pSetData or from the model after p2mGetSelectStock with a kind
 * id. It then drives the view to show rows, finish loading, open details or the more page, and
 * toggle the sort bar.
 */
package com.evretra.bls.market.marketmain.other.interfaces;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockDataBean;

import java.util.List;

/**
 * 行情列表mvp
 */
public interface MarketStockListMVP {

    interface IModel extends MarketBaseStockListMVP.IModel {
        void p2mGetSelectStock(String kindId);
    }

    interface IView extends MarketBaseStockListMVP.IView {
        void p2vShowData(List<MarketStockDataBean> marketStockDataBeans);

        void p2vFinishLoad();

        int p2vGetHeight();

        void switchQuoteFieldOnClick();

        void enableSortBar(boolean enable);

        void p2vOpenDetail(MarketStockDataBean marketStockDataBean);

        void p2vOpenMore(MarketStockDataBean marketStockDataBean);
    }

    interface IPresenter extends MarketBaseStockListMVP.IPresenter {

        void v2pOnRefrsh();

        /**
         * Model reply to p2mGetSelectStock for the requested kind id.
         */
        void m2pGetSelectStockSuccess(MarketStockBean marketStockBean);

        void v2pOnClickGroup(MarketStockDataBean marketStockDataBean);

        void v2pSetData(MarketStockBean marketStockBeans);

        String v2pGetSimpleName();

        void v2pGetSelectStock(String kindId);

        void v2pOnClickMore(MarketStockDataBean marketStockDataBean);
        //初始化数据
        void v2pInitData();
    }
}
