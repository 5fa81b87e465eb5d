/*
 * Sets the contract between the stock list screen, its presenter and its network model. The view
 * asks the presenter to load, refresh, page or sort. The presenter calls the model, and the model
 * answers through the presenter's result, error and snapshot callbacks, after which the presenter
 * updates the view. Row taps and quote-field switches go from the adapter through the presenter to
 * the view.
 */
package com.evretra.bls.market.marketmain.normal

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface StockListMVP {
    interface IView : IBaseView {
        fun showStocksByType(dataList: List<MarketStockValueBean>)

        fun showMoreStocksByType(dataList: List<MarketStockValueBean>)

        fun showError(isServerError: Boolean,isFirst: Boolean)

        fun enableLoadMore(enable : Boolean)

        fun switchQuoteFieldOnClick()

        fun onItemClick(position: Int, item: MarketStockValueBean)

        fun updateSnapshot(dataList: List<MarketStockValueBean>)
    }

    interface IModel : IBaseModel {

        /**
         * sortBy and sortOrder are added to the request only when they are non-null.
         */
        fun getStocksByType(marketId: String, type: String, pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        fun postSnapshotByIds(ids: List<String>)
    }


    interface IPresenter {
        fun getStocksByType(marketId: String, type: String)

        fun onRefresh()

        fun onLoadMore()

        fun sort(sortBy: Int, sortType: Int)

        fun getStocksByTypeResult(dataList: List<MarketStockValueBean>, pageIndex: Int)

        fun getStocksByTypeError(isServer: Boolean,pageIndex: Int)

        fun switchQuoteFieldOnClick()

        fun onItemClick(position: Int, item: MarketStockValueBean)

        fun postSnapshotByIds(ids: List<String>)

        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)
    }


}
