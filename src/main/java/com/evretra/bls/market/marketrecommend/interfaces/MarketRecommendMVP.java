package com.evretra.bls.market.marketrecommend.interfaces;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;

import java.util.List;

/**
 * 推荐股票
 */

public interface MarketRecommendMVP {

    /**
     * Keep the page lists given to p2vShowData and redraw them on p2vRefreshData, because the
     * presenter refills those same lists in place.
     */
    interface IView extends MarketBaseStockListMVP.IView {

        /**
         * 分页显示股票数据
         * 每页最多显示三项
         *
         * @param uiBeans 分页数据
         */
        void p2vShowData(List<List<MarketStockDataBean>> uiBeans);

        /**
         * 显示网络错误
         *
         * @param isTimeout 是否网络超时
         * @param message   错误消息
         */
        void showNetError(boolean isTimeout, String message);

        /**
         * Only shown when the server answers with a failure sub-code and no stocks are on screen
         * yet.
         */
        void showEmptyError(String message);

        /**
         * 打开股票详情
         *
         * @param dataBean 股票数据
         */
        void p2vOpenDetail(MarketStockDataBean dataBean);
    }

    /**
     * m2pGetMyStockSuccess also receives an empty list when the watchlist request fails, so a
     * failure looks the same as an empty watchlist.
     */
    interface IPresenter extends MarketBaseStockListMVP.IPresenter {

        /**
         * 模块数据初始化
         */
        void v2pInitData();


        /**
         * 获取推荐数据成功
         *
         * @param list 推荐数据
         */
        void m2pGetRecommendSuccess(List<MarketStockValueBean> list);


        /**
         * 获取错误
         *
         * @param subCode 错误码
         * @param message 错误信息
         */
        void m2pGetFailure(String subCode, String message);

        /**
         * 获取我的自选股数据
         *
         * @param list 我的自选股
         */
        void m2pGetMyStockSuccess(List<MarketStockBaseBean> list);

        /**
         * 获取网络错误
         *
         * @param isNetError 是否网络错误
         * @param message    错误信息
         */
        void m2pGetNetError(boolean isNetError, String message);
    }

    /**
     * p2mGetMySelect sends no request and gives no callback while the user is logged out.
     */
    interface IModel extends MarketBaseStockListMVP.IModel {
        /**
         * 获取推荐数据
         */
        void p2mGetRecommend();

        /**
         * 获取我的自选股
         */
        void p2mGetMySelect();
    }
}
