/*
 * Declares the contracts for a stock search and watchlist screen built on MVP. The view drives the
 * presenter through its v2p methods, and the presenter asks the model through p2m methods. The
 * model replies asynchronously through the presenter's m2p methods, and the presenter updates the
 * view through p2v methods.
 */
package com.evretra.bls.market.addselection.interfaces;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.List;

public interface AddSelectionMVP {

    /**
     * Every model method returns void, so each result comes back only through a presenter m2p
     * callback.
     */
    interface IModel extends IBaseModel {
        // 关键字搜索
        void p2mSearch(int pageIndex, String searchContent);

        // 添加自选
        void p2mAddMyStock(String stockCode);

        // 删除自选
        void p2mDeleteMyStock(String stockCode);
    }

    interface IView extends IBaseView {

        void p2vOpenDetail(MarketStockDataBean itemBean);

        void p2vShowSearching();

        void p2vUpdateNetFailure(boolean isNetError);

        /**
         * The first page also carries the key and a tag array. Later pages go through
         * p2vShowSearchNext, matching v2pGetFirst and v2pGetNext.
         */
        void p2vShowSearchFirst(String key, String[] searchTagArray, List<MarketStockDataBean> list);

        void p2vShowHot();

        void p2vShowSearchNext(List<MarketStockDataBean> list);

        void p2vRefresh(int position);

        void p2vShowSearchNoResult(String key);

        void showVipTips();

    }


    /**
     * Also acts as an item presenter for MarketStockDataBean rows.
     */
    interface IPresenter extends IBasePresenter, IItemPresenter<MarketStockDataBean> {
        void v2pGetFirst();

        void v2pGetNext();

        void v2pSearch(String keyword);

        void v2pOnOptionClick(MarketStockDataBean stockData);

        // 搜索成功
        void m2pSearchSuccess(String key, PageByIndexReturnBean<MarketStockValueBean> result);

        /**
         * Reports both transport errors and non-success responses; for the latter the model passes
         * isNetError as true.
         */
        void m2pSearchNetError(String key, boolean isNetError, String message);

        // 添加自选成功
        void m2pAddMyStockSuccess(String code);

        // 添加自选失败
        void m2pAddMyStockFailure(String message);

        // 添加自选达到上限
        void m2pAddMyStockUpLimit(String message);

        // 删除自选成功
        void m2pDeleteMyStockSuccess(String code);

        // 删除自选失败
        void m2pDeleteMyStockFailure(String message);

    }
}
