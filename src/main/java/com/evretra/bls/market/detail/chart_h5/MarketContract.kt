/*
 * Defines the MVP roles for the chart detail screen. The model fetches snapshot and share data,
 * the presenter keeps the watchlist flag and handles stock changes and results, and the view adds
 * stock init and switch hooks to the detail screen's view.
 */
package com.evretra.bls.market.detail.chart_h5

import com.evretra.bls.market.detail.main.v2.MarketDetailV2MVP
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

interface MarketContract {
    interface IModel : IBaseModel {

        /**
         * 请求必要接口数据
         *
         * @param stock
         * @param callback
         */
        fun getSnapshot(stock: BaseStockBean, callback: (MarketStockValueBean?) -> Unit)

        /**
         * 获取分享内容
         *
         * @param shareId
         */
        fun getUserShareContent(shareId: String)

        /**
         * 获取快照请求
         *
         * @param stock
         */
        fun p2mGetSnapshot(stock: BaseStockBean)
    }

    interface IView : MarketDetailV2MVP.IView {

        fun initStockResult()

        fun changeStock(bean: MarketStockBaseBean?)

        /**
         * An empty default means implementers of this view do not have to handle the inherited
         * my-stock display call.
         */
        override fun p2vShowMyStock(showMyStock: Boolean) {}
    }

    interface IPresenter {
        fun isWatchlistAdded(): Boolean
        fun setWatchlistAdded(isAdd2MyStock: Boolean)
        fun getSnapshot(stock: BaseStockBean)
        fun getUserShareContent(shareId: String)
        /**
         * Receives the snapshot that was fetched for the share id, which may be null.
         */
        fun getUserShareContentResult(stock: MarketStockValueBean?, shareId: String)
        fun changeStock(change: BaseStockBean)
        fun initStock(bean: BaseStockBean)
        fun getSnapshotSuccess(bean: MarketStockValueBean?)
    }
}
