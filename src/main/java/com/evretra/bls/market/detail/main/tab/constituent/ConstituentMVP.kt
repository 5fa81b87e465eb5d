/*
 * Declares the contract that links the constituent list's view, presenter and model. Method
 * prefixes show the direction of each call: p2v runs from presenter to view, v2p from view to
 * presenter, m2p from model to presenter, and p2m from presenter to model.
 */
package com.evretra.bls.market.detail.main.tab.constituent

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ConstituentMVP {

    interface IView : IBaseView {
        fun p2vShowData(beans: List<MarketStockValueBean>)
        fun p2vShowError(isServerError: Boolean)
        fun enableMore(enable: Boolean)
        fun showComponentStocks(list: List<MarketStockValueBean>)
        fun showMoreComponentStocks(list: List<MarketStockValueBean>)
        fun updateSnapshot(dataList: List<MarketStockValueBean>)
    }

    interface IPresenter {
        fun v2pInitData(stockId: String, mainType: String)

        fun m2pGetDataSuccess(beans: List<MarketStockValueBean>)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pGetComponentStocksSuccess(list: List<MarketStockValueBean>, pageIndex: Int)
        fun m2pGetComponentStocksFail(isServerError: Boolean, pageIndex: Int)
        fun loadMore(stockId: String, mainType: String)

        fun postSnapshotByIds(ids: List<String>)
        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)
        /**
         * The fragment resubmits this list when the sort mode returns to 0, which brings back the
         * order the presenter holds.
         */
        fun getSources(): MutableList<MarketStockValueBean>
    }

    interface IModel : IBaseModel {
        fun p2mGetContractRelated(stockId: String)
        fun p2mGetComponentStocks(stockId: String, pageIndex: Int)
        fun postSnapshotByIds(ids: List<String>)
    }
}
