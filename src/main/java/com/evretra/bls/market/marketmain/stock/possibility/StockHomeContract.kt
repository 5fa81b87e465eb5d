/*
 * Defines the contract between the stock home screen's three MVP layers, in which names encode the
 * direction of each call. The view asks the presenter through v2p methods, the presenter asks the
 * model through p2m methods, the model answers the presenter through m2p methods, and the
 * presenter answers the view through p2v methods. Each request has a paired success and failure
 * callback, and the failure detail shrinks at each step toward the view.
 */
package com.evretra.bls.market.marketmain.stock.possibility

import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean

interface StockHomeContract {
    interface IModel:IBaseModel{

        /**
         * Each p2m method returns nothing, and its result arrives later through the matching m2p
         * success or error callback.
         */
        fun p2mGetHomeTopRecommendApp(marketId: String)
        fun p2mGetMarketOverview(marketId: String)
        fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean)
    }
    interface IPresenter {
        //v2p
        fun v2pGetHomeTopRecommendApp(marketId: String)
        fun v2pGetMarketOverview(marketId: String)
        /**
         * This takes only a market id, while the model method takes a full HeatmapFilterBean, so
         * the presenter builds the filter.
         */
        fun v2pGetHeatMapDetail(marketId: String)
        //m2p
        fun m2pMarketOverviewSuccess(bean: MarketOverviewBean)
        fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?)
        fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)
        fun m2pGetHomeTopRecommendAppError(isServerError: Boolean, errMsg: String?)
        fun m2pGetHeatmapDetailSuccess(result: List<StockSectorBean>)
        fun m2pGetHeatmapDetailFail(isServerError: Boolean, strErrMsg: String?)
    }
    interface IView:IBaseView{
        fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)
        fun p2vShowTopShortcutMenu(dataList: MutableList<TopShortcutMenuBean>)
        /**
         * The view learns only whether an overview failure came from the server, and gets no
         * detail at all for heatmap failures.
         */
        fun p2vMarketOverviewError(isServerError: Boolean)
        fun p2vMarketOverviewSuccess(bean: MarketOverviewBean)
        fun p2vGetHeatmapDetailFail()
        fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>)
    }
}
