/*
 * Declares the contract between the F10 news page's view, presenter and model. The view asks the
 * presenter to load or extend a stock's news list, the presenter passes the request to the model
 * with a time cursor, and the presenter's m2p callbacks receive the results and turn them into
 * view calls.
 */
package com.evretra.bls.market.detailf10.page.news.presenter

import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageBodyBean
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageDataBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MarketF10NewsMVP {

    interface IModel : IBaseModel {
        /**
         * For the first load the presenter passes the current time; for later pages it passes the
         * pubTime of the last item received.
         */
        fun p2mGetData(stockId: String, routeBean: MarketF10RouteBean, lastTimeStamp: Long)
        fun p2mGetDataMore(stockId: String, routeBean: MarketF10RouteBean, lastTimeStamp: Long)
    }

    interface IView : IBaseView {
        fun p2vShowEmpty()
        fun p2vShowError(isServerError: Boolean)
        /**
         * method and methodPath are passed through unchanged from the response body.
         */
        fun p2vShowData(dataList: List<MarketF10NewsPageDataBean>, method: Int?, methodPath: String?)
        /**
         * enableMore tells the view whether another page may exist.
         */
        fun p2vShowDataMore(dataList: List<MarketF10NewsPageDataBean>, enableMore: Boolean)
    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData(stockId: String, routeBean: MarketF10RouteBean)

        fun v2pGetDataMore()
        fun m2pGetDataSuccess(data: MarketF10NewsPageBodyBean)

        fun m2pGetDataEmpty()

        fun m2pGetDataError(isServerError: Boolean, errorMsg: String?)
        fun m2pGetDataMoreSuccess(dataList: List<MarketF10NewsPageDataBean>)

        fun m2pGetDataMoreError(isServerError: Boolean, errorMsg: String?)
    }

}
