/*
 * Declares the model, presenter and view roles of a news list screen. The view asks the presenter
 * for a first page or a further page. The presenter forwards the request to one of two model fetch
 * paths, and the model reports success or failure back to the presenter, which passes lists and a
 * load-more flag to the view.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

interface INewsListContract {
    interface INewsListModel : IBaseModel {
        fun p2mGetList(id: String)
        fun p2mGetMoreList(stockId: String, lastTimeStamp: Long)
        fun getNewsPageOrderByTimeDesc(id: String)
        fun getNewsPageOrderByTimeDescMore(stockId: String, lastTimeStamp: Long)
    }

    interface INewsListPresenter : IBasePresenter {

        fun m2pGetListFail(message: String)
        fun m2pGetListSuccess(newsList: List<MarketNewsBean>)
        fun m2pGetMoreListSuccess(newsList: MutableList<MarketNewsBean>)
        fun m2pGetMoreListFail(message: String?)
        /**
         * index picks the index-news fetch over the per-stock fetch; v2pGetMoreList uses the same
         * flag, so both calls should pass the same value.
         */
        fun v2pGetList(stockId: String, index: Boolean)
        fun v2pGetMoreList(stockId: String, index: Boolean)

    }

    interface INewsListView : IBaseView {

        fun m2pGetListFailure(message: String)
        fun m2pGetListSuccess(newsList: List<MarketNewsBean>)
        fun p2vGetMoreListSuccess(newsList: List<MarketNewsBean>)
        fun enableMore(enable: Boolean)

    }
}
