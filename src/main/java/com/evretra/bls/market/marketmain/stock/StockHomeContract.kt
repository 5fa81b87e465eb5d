/*
 * Declares the three roles of the stock home screen's presenter pattern, covering recommended
 * stocks, market overview, heat map, stock types with shortcut menu, bourses and per-type stock
 * lists. The presenter receives requests keyed by market id and forwards them to the model. The
 * model answers through the presenter's result methods, which in turn drive the view's display
 * methods. Most request/result pairs report failure with a server-error flag and an optional
 * message, while the list-only results signal failure with empty lists.
 */
package com.evretra.bls.market.marketmain.stock

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean

interface StockHomeContract {
    /**
     * Implemented by the screen's presenter, which is both the entry point for view requests and
     * the callback target the model reports every outcome to.
     */
    interface IPresenter {

        fun v2pGetHeatMapDetail(marketId: String)
        /**
         * Receives a server-error flag and a message, but the view's matching failure method takes
         * no arguments, so neither reaches the view through that call.
         */
        fun m2pGetHeatmapDetailFail(isServerError: Boolean, strErrMsg: String?)
        fun m2pGetHeatmapDetailSuccess(result: List<StockSectorBean>)

        fun m2pGetHomeTopRecommendAppError(isServerError: Boolean, errMsg: String?)
        fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)

        // presenter执行业务逻辑或通过
        fun v2pGetMarketOverview(marketId: String)
        fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?)
        fun m2pMarketOverviewSuccess(bean: MarketOverviewBean)

        // presenter执行业务逻辑或通过
        fun v2pGetHomeTopRecommendApp(marketId: String)

        fun getHomeStocksType(marketId: String)
        /**
         * The model always calls getTopShortcutMenuResult just before this, both fed from one
         * response or one cached copy.
         */
        fun getHomeStocksTypeResult(dataList: List<StockTypeBean>)
        // model回调到presenter
        fun getTopShortcutMenuResult(dataList: List<TopShortcutMenuBean>)

        // presenter执行业务逻辑或通过
        fun getBourseByMarketId(marketId: String)
        // model回调到presenter
        fun getBourseByMarketIdResult(dataList: List<StockTypeBean>)

        // presenter执行业务逻辑或通过
        fun getStocksByType(marketId: String, type: String)
        // model回调到presenter
        fun getStocksByTypeResult(dataList: List<StockBean>)

    }

    /**
     * Only receives finished data or failure flags from the presenter; it never talks to the model
     * directly.
     */
    interface IView : IBaseView {
        // presenter回调到view
        fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)
        fun p2vMarketOverviewSuccess(bean: MarketOverviewBean)
        /**
         * Unlike the presenter's error callback, this carries only the server-error flag, so any
         * error message stops at the presenter.
         */
        fun p2vMarketOverviewError(isServerError: Boolean)
        fun showHomeStocksTypes(dataList: List<StockTypeBean>)
        fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>)
        fun p2vGetHeatmapDetailFail()
        // presenter回调到view
        fun p2vShowTopShortcutMenu(dataList: List<TopShortcutMenuBean>)
        // presenter回调到view
        fun showBourseByMarketId(dataList: List<StockTypeBean>)
        // presenter回调到view
        fun showStocksByType(dataList: List<StockBean>)
    }

    /**
     * Each method starts an asynchronous request whose result comes back through IPresenter rather
     * than a return value.
     */
    interface IModel : IBaseModel {
        fun p2mGetHomeTopRecommendApp(marketId: String)
        /**
         * Takes a prepared HeatmapFilterBean instead of the market id that v2pGetHeatMapDetail
         * receives, so the caller must build the filter first.
         */
        fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean)

        fun p2mGetMarketOverview(marketId: String)

        fun getHomeStocksType(marketId: String)
        fun getBourseByMarketId(marketId: String)
        fun getStocksByType(marketId: String, type: String)
    }
}
