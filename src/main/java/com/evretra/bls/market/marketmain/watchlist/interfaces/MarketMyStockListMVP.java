/*
 * Defines the contract for a paged watchlist screen that also shows the user's trading accounts
 * and their orders. The presenter calls the model through p2m methods and the view through p2v
 * methods. The model answers through m2p methods, and the view reports user actions through v2p
 * methods. Every list request is answered by exactly one m2pGetMyWatchlistSuccess or
 * m2pGetMyWatchlistError call.
 */
package com.evretra.bls.market.marketmain.watchlist.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.OptionalMarketStockBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.entity.Ticket;

import java.util.List;

public interface MarketMyStockListMVP {
    interface IModel extends MarketBaseStockListMVP.IModel {

        /**
         * pageIndex starts at 1, and the model asks for 20 rows per page. A null sortBy and
         * sortOrder mean no sort, and both values are echoed back in the result callback.
         */
        void getMyStocks(int pageIndex, Integer sortBy, Integer sortOrder);

        void p2mGetAccountAndTick();

        /**
         * The shown implementation sends the request and ignores its reply.
         */
        void p2mHandOff(long broker);

        void p2mGetOrderByAccount(long broker);
    }


    interface IPresenter extends MarketBaseStockListMVP.IPresenter {
        void activateVip();

        void v2pInitData();

        /**
         * sortBy and sortOrder are the values the request was sent with, so the presenter can drop
         * a reply made under a sort that has since changed.
         */
        void m2pGetMyWatchlistSuccess(List<OptionalMarketStockBean> list, int pageIndex, Integer sortBy, Integer sortOrder);

        void m2pGetMyWatchlistError(boolean isNetError, String msg);

        /**
         * Maps t1 to a sort field and state to a sort order, then reloads from page 1.
         */
        void sortBy(int t1, int state);//排序

        void v2pOnRefresh();

        void v2pOnLoadMore();

        void v2pOnClickAdd();

        void m2pGetOrderByAccountSuccess(long broker, List<Ticket> item, int size);


        void m2pGetOrderByAccountFail(String errorMsg);

        void v2pGetTradingAccount();

        void m2pGetAccountTickResult(List<AccountAndOrderBean> accountList);

        void v2pGetOrderByAccount(long broker);
    }


    interface IView extends MarketBaseStockListMVP.IView {
        void p2vOpenAdd();

        void p2vShowData(List<MarketStockDataBean> data);

        void p2vShowMore(List<MarketStockDataBean> data);

        void p2vFinishLoad();

        void p2vUpdateNetFailure(boolean isNetWorkError);

        void p2vShowEmptyData();

        void enableLoadMore(boolean canLoadMore);

        void p2vOpenDetail(MarketStockDataBean item);


        void p2vUpdateAccountByOrders(long broker, List<Ticket> orders, int total);

        void p2vShowTradingAccount(List<AccountAndOrderBean> accountList);

        void p2vShowNoAccount();

        void p2vUpdateAccount();

        void setKeepLastExpand(boolean keepLastExpand);

        void p2vAccountOrderRefresh();

        void switchQuoteFieldOnClick();
    }
}
