/*
 * Declares the model, view and presenter contracts for the stock list detail screen. The view
 * calls v2p methods on the presenter, and the presenter calls p2m methods on the model. The model
 * answers through the m2p and getHotStockList callbacks, which the presenter turns into p2v calls
 * on the view. View callbacks have empty default bodies, so a view overrides only the ones it
 * needs.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import com.evretra.bls.market.entity.MarketStockListBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface StockListDetailMVP {
    interface IModel : IBaseModel {
        fun p2mGetStockType(marketId: String)
        fun p2mGetStockByType(
                marketId: String,
                type: Int,
                category: StockTypeChildBean?,
                sortBy: Int?, sortOrder: Int?, pageIndex: Int, pageSize: Int
        )

    }

    interface IView : IBaseView {
        fun p2vGetStockTypeSuccess(data: List<StockTypeBean>) {}
        fun p2vGetStockTypeFail(msg: String?) {}

        /**
         * isFirst lets the view tell the first page of a listing from a later page.
         */
        fun p2vGetStockListSuccess(
                marketId: String,
                isFirst: Boolean,
                category: StockTypeChildBean?,
                sortBy: Int?, sortOrder: Int?,
                data: List<MarketStockListBean>
        ) {
        }

        fun p2vGetStockListFail(isFirst: Boolean, message: String?) {

        }

    }

    interface IPresenter : IBasePresenter {
        fun v2pGetStockType(marketId: String)
        fun m2pGetStockTypeSuccess(data: List<StockTypeBean>)
        fun m2pGetStockTypeFail(strErrMsg: String?)

        /**
         * pageIndex is the page the request asked for, so the presenter can compare it with the
         * page it currently wants.
         */
        fun getHotStockListSuccess(
                marketId: String,
                category: StockTypeChildBean?,
                sortBy: Int?, sortOrder: Int?, pageIndex: Int,
                data: MutableList<MarketStockListBean>
        )

        fun getHotStockListFail(message: String?)
        fun v2pGetStockListFirst()
        fun v2pGetStockListNext()
        fun v2pSetCurrentSortType(sortType: Int?, orderType: Int?)
        fun v2pSetCurrentCategory(category: StockTypeChildBean?)
        fun v2pInit(marketId: String?, stockTypeBean: StockTypeBean?)
    }
}
