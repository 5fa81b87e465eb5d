/*
 * Drives route loading for the F10 detail screen. A view request shows loading and starts the
 * route request, and each of the model's three outcomes hides loading before the view is updated.
 */
package com.evretra.bls.market.detailf10.main.presenter

import com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.main.model.MarketDetailF10Model

class MarketDetailF10Presenter(private val view: MarketDetailF10MVP.IView) :
    MarketDetailV2Presenter(view), MarketDetailF10MVP.IPresenter {
    /**
     * The model is built with this presenter, so its callbacks land on the m2p methods below.
     */
    private val model = MarketDetailF10Model(this)
    override fun v2pGetRouteData() {
        view.p2vShowLoading()
        // stockId is inherited from MarketDetailV2Presenter, and the stock-info request is started
        // alongside the route request.
        model.p2mGetRouteData(stockId)
        model.p2mGetMyStockInfo(stockId)
    }

    override fun m2pGetRouteDataSuccess(dataList: List<MarketF10RouteBean>) {
        view.p2vHideLoading()
        view.p2vShowRouteData(dataList)
    }

    override fun m2pGetRouteDataError(isServerError: Boolean, errMsg: String?) {
        view.p2vHideLoading()
        // Errors are shown as a plain message; isServerError is not passed on, and
        // p2vShowRouteError is not called here.
        view.p2vShowMessage(errMsg)
    }

    override fun m2pGetRouteDataEmpty() {
        view.p2vHideLoading()
        view.p2vShowRouteEmpty()
    }
}
