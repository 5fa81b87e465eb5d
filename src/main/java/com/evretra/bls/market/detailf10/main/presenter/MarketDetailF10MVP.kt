/*
 * Extends the V2 detail contract with route loading for the F10 screen. The view asks the
 * presenter, the presenter asks the model, and the model answers through one of the three m2p
 * callbacks, which the presenter relays to the view.
 */
package com.evretra.bls.market.detailf10.main.presenter

import com.evretra.bls.market.detail.main.v2.MarketDetailV2MVP
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean

class MarketDetailF10MVP {

    interface IModel : MarketDetailV2MVP.IModel {
        fun p2mGetRouteData(stockId: String)
    }

    interface IView : MarketDetailV2MVP.IView {
        fun p2vShowRouteData(dataList: List<MarketF10RouteBean>)
        fun p2vShowRouteError(isServerError: Boolean, errMsg: String?)
        fun p2vShowRouteEmpty()
    }

    interface IPresenter : MarketDetailV2MVP.IPresenter {
        fun v2pGetRouteData()
        fun m2pGetRouteDataSuccess(dataList: List<MarketF10RouteBean>)
        fun m2pGetRouteDataError(isServerError: Boolean, errMsg: String?)
        fun m2pGetRouteDataEmpty()
    }

}
