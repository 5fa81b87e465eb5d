package com.evretra.bls.market.marketlist.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.List;

/**
 * <p> Desc: Quote Dynamic </p>
 */
public interface MarketListMVP {

    /**
     * Model side of the list screen; every result comes back through IPresenter.m2pGetSuccess or
     * m2pGetNetError.
     */
    interface IModel extends MarketBaseStockListMVP.IModel {

        // Obtain list data
        void p2mGetData(int pageIndex, String type);
    }

    /**
     * Presenter contract: v2p methods are called by the view, m2p methods by the model.
     */
    interface IPresenter extends MarketBaseStockListMVP.IPresenter {

        // Notify initialization data
        void v2pInitData(String type, String title);

        // Get first page data
        void v2pGetFirst();

        // Get the next page of data
        void v2pGetNext();

        // Notify data list
        void m2pGetSuccess(PageByIndexReturnBean<MarketStockValueBean> returnBean);

        // Network error
        void m2pGetNetError(boolean isNetError, String message);

    }


    /**
     * View contract; the p2v methods are driven by the presenter.
     */
    interface IView extends MarketBaseStockListMVP.IView {

        // Display title
        void p2vShowTitle(String title);

        // Open the quotation details page
        void p2vOpenDetail(MarketStockDataBean item);

        // Update first page data
        void p2vUpdateFirstList(List<MarketStockDataBean> listBeans);

        // Update multi page data
        void p2vUpdateMoreList(List<MarketStockDataBean> listBeans);

        // Update dataListView network status
        void p2vUpdateNetFailure(boolean netError);

        // Prompt information (based on listView, note - automatically handle load)
        void p2vShowMessageAndFinishLoad(String message);

        /**
         * Moves each row to the next quote column; the presenter forwards clicks here.
         */
        void switchQuoteFieldOnClick();
    }

}
