/*
 * Declares the model, view and presenter roles for a paged stock list within one market. The
 * presenter asks the model for exchanges, pages of stocks and quote snapshots. The model answers
 * through the presenter's result and error methods, and those pass the data on to the view.
 */
package com.evretra.bls.market.marketmain.all_stock

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface AllStockMVPContract {
    interface IModel : IBaseModel {

        //获取不同的交易所
        fun getBourseByMarketId(marketId: String)

        //获取某类股票数据
        fun getStocksByType(marketId: String, type: String, pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        //post 自选行情
        fun postSnapshotByIds(ids: List<String>)
    }


    interface IView : IBaseView {

        //显示交易所
        fun showBourseByMarketId(dataList: List<StockTypeBean>)

        //显示某类股票数据
        fun showStocksByType(dataList: List<StockBean>)

        /**
         * Used for pages after the first, which are appended; showStocksByType replaces the list
         * and is used for page 1.
         */
        fun showMoreStocksByType(dataList: List<StockBean>)

        fun hasMore(hasMore: Boolean)

        /**
         * isFirst is true when the failed request was for page 1.
         */
        fun showError(isServerError: Boolean, isFirst: Boolean)

        //单独刷新行情数据
        fun updateSnapshot(dataList: List<MarketStockValueBean>)
    }

    interface IPresenter {

        fun onRefresh()

        fun onLoadMore()

        fun getBourseByMarketId(marketId: String)

        fun getBourseByMarketIdResult(dataList: List<StockTypeBean>)

        fun getStocksByType(type: String)

        /**
         * pageIndex is the page the request asked for, passed back so that the first page can be
         * told apart from later ones.
         */
        fun getStocksByTypeResult(dataList: List<StockBean>, pageIndex: Int)

        fun getStocksByTypeError(isServer: Boolean, pageIndex: Int)

        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)

        fun sort(sortBy: Int, sortType: Int)

        fun postSnapshotByIds(ids: List<String>)
    }
}
