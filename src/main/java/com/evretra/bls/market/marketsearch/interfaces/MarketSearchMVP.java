/*
 * Defines the MVP contract for stock search. The view receives first pages, further pages,
 * failures and detail requests from the presenter. The presenter takes search, paging and
 * initial-content calls from the view, and success or error results from the model. The model runs
 * a paged keyword search. Each interface extends the matching stock-list contract, so search
 * inherits the shared list members.
 */
package com.evretra.bls.market.marketsearch.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.List;

public interface MarketSearchMVP {
    public interface IView extends MarketBaseStockListMVP.IView {

        /**
         * 更新
         */
        public void p2vUpdateMoreList(List<MarketStockDataBean> beanList);

        /**
         * Replaces the shown list with the first page of results, as opposed to p2vUpdateMoreList,
         * which carries a further page.
         */
        public void p2vUpdateFirstList(List<MarketStockDataBean> beanList);

        public void p2vUpdateNetFailure(boolean isNetError);

        /**
         * 打开详情
         */
        void p2vOpenDetail(MarketStockDataBean bean);

        /**
         * 更新搜索内容
         */
        void p2vShowSeachContent(String content, String[] searchContent);

        void p2vShowMessageAndFinishLoad(String tip);
    }

    /**
     * Calls flow in two directions: the v2p methods are driven by the view, and the m2p methods
     * are called back by the model once a request finishes.
     */
    public interface IPresenter extends MarketBaseStockListMVP.IPresenter {

        /**
         * 加载更多数据
         */
        public void v2pGetNext();

        /**
         * 加载最新数据,下拉刷新数据
         */
        public void v2pGetFirst();


        void v2pSearch();

        void v2pSetInitData(String content);


        //============================================m2p====================从model回来的==========================================================================================

        /**
         * 网络数据请求成功
         */
        public void m2pGetSuccess(PageByIndexReturnBean<MarketStockValueBean> bean);

        /**
         * 请求失败
         */
        public void m2pGetNetError(boolean isConnectServer, String tip);

    }

    /**
     * The page index comes before the keyword; the model implementation passes on only the replies
     * that belong to the newest keyword.
     */
    public interface IModel extends MarketBaseStockListMVP.IModel {
        /**
         * 搜索
         */
        void p2mSearch(int pageIndex, String content);

    }
}
