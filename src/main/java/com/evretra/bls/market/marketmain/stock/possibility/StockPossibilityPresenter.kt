/*
 * Relays between the stock home view and StockPossibilityModel. View requests are forwarded to the
 * model, and the model's results are pushed to the view. Failures are adjusted on the way: the
 * error detail is reduced or dropped, and for the recommend list a failure is turned into an empty
 * success.
 */
package com.evretra.bls.market.marketmain.stock.possibility

import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean

class StockPossibilityPresenter(view: StockHomeContract.IView):ImpBasePresenter2<StockHomeContract.IView>(view),StockHomeContract.IPresenter {

    /**
     * The model keeps a reference to this presenter and calls its m2p methods when each request
     * finishes.
     */
    private val model= StockPossibilityModel(this)

    override fun v2pGetHomeTopRecommendApp(marketId: String) {
        model.p2mGetHomeTopRecommendApp(marketId)
    }

    override fun m2pGetHomeTopRecommendAppError(isServerError: Boolean, errMsg: String?) {
        // Failures are shown as an empty list, so the view never sees an error for the top
        // recommend request.
        view?.p2vGetHomeTopRecommendAppSuccess(arrayListOf())
    }

    override fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        view?.p2vGetHomeTopRecommendAppSuccess(dataList)
    }

    override fun v2pGetMarketOverview(marketId: String) {
        model.p2mGetMarketOverview(marketId)
    }

    override fun m2pMarketOverviewSuccess(bean: MarketOverviewBean) {
        // When the view is null, the safe call drops the result.
        view?.p2vMarketOverviewSuccess(bean)
    }

    override fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?) {
        // The error message is discarded here, and only the server-error flag reaches the view.
        view?.p2vMarketOverviewError(isServerError)
    }

    override fun v2pGetHeatMapDetail(marketId: String) {
        // The numeric filter arguments are fixed at this point, so every heatmap request from this
        // presenter uses the same filter apart from the market id.
        model.p2mGetHeatMapDetail(HeatmapFilterBean(marketId,0,1,4,8))

    }

    override fun m2pGetHeatmapDetailSuccess(result: List<StockSectorBean>) {
        view?.p2vGetHeatmapDetailSuccess(result)
    }

    override fun m2pGetHeatmapDetailFail(isServerError: Boolean, strErrMsg: String?) {
        // Both the flag and the message are dropped, and the view is told only that the request
        // failed.
        view?.p2vGetHeatmapDetailFail()
    }
}
