/*
 * Connects a stock home view to a StockHomeModel built with this presenter. Methods called by the
 * view pass a market id, and sometimes a type, to the model. The model answers through the m2p and
 * Result callbacks, which hand the data to the view. getView() may return null, so each callback
 * uses a safe call, and a result that arrives after the view is gone is dropped. No request id
 * goes with a call, so repeated requests reach the view in the order their answers arrive.
 */
package com.evretra.bls.market.marketmain.stock

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean

/**
 * @Description: 股票首页presenter
 */

class StockHomePresenter(view: StockHomeContract.IView) : ImpBasePresenter2<StockHomeContract.IView>(view),
    StockHomeContract.IPresenter {

    /**
     * The model gets this presenter so that it can call the m2p and Result callbacks below, and it
     * lives as long as the presenter does.
     */
    private val model = StockHomeModel(this)

    //=================================对外接口===============================//
    override fun getTopShortcutMenuResult(dataList: List<TopShortcutMenuBean>) {
        getView()?.p2vShowTopShortcutMenu(dataList)
    }

    override fun v2pGetHomeTopRecommendApp(marketId: String) {
        model.p2mGetHomeTopRecommendApp(marketId)
    }

    override fun m2pGetHomeTopRecommendAppError(isServerError: Boolean, errMsg: String?) {
        // On failure the view gets an empty list through its success callback rather than an
        // error, so the recommend area shows no data; isServerError and errMsg are ignored.
        getView()?.p2vGetHomeTopRecommendAppSuccess(arrayListOf())
    }

    /**
     *  获取首页推荐数据返回
     */
    override fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        getView()?.p2vGetHomeTopRecommendAppSuccess(dataList)
    }

    /**
     * V层发起请求，获取市场概览数据
     */
    override fun v2pGetMarketOverview(marketId: String) {
        model.p2mGetMarketOverview(marketId)
    }

    /**
     *  获取市场概览返回数据
     */
    override fun m2pMarketOverviewSuccess(bean: MarketOverviewBean) {
        getView()?.p2vMarketOverviewSuccess(bean)
    }

    /**
     *  获取市场概览失败
     */
    override fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?) {
        // Only the server-error flag reaches the view; errMsg is dropped.
        getView()?.p2vMarketOverviewError(isServerError)
    }

    /**
     * V层发起请求，获取股票分类
     */
    override fun getHomeStocksType(marketId: String) {
        model.getHomeStocksType(marketId)

    }

    /**
     *  获取股票分类返回数据
     */
    override fun getHomeStocksTypeResult(dataList: List<StockTypeBean>) {
        getView()?.showHomeStocksTypes(dataList)
    }

    /**
     * V层发起请求，根据市场id获取交易所标签
     */
    override fun getBourseByMarketId(marketId: String) {
        model.getBourseByMarketId(marketId)
    }

    /**
     *  获取交易所标签返回数据
     */
    override fun getBourseByMarketIdResult(dataList: List<StockTypeBean>) {
        getView()?.showBourseByMarketId(dataList)
    }

    /**
     * 根据不同分类获取分类下的所有股票
     */
    override fun getStocksByType(marketId: String, type: String) {
        model.getStocksByType(marketId, type)
    }

    override fun getStocksByTypeResult(dataList: List<StockBean>) {
        getView()?.showStocksByType(dataList)
    }

    /**
     *  获取热力图
     */
    override fun v2pGetHeatMapDetail(marketId: String) {
        // Every call sends the same fixed filter values and varies only marketId, so changing
        // these numbers changes the heatmap for every caller.
        model.p2mGetHeatMapDetail(HeatmapFilterBean(marketId, 0, 1, 4, 8))
    }

    override fun m2pGetHeatmapDetailSuccess(result: List<StockSectorBean>) {
        getView()?.p2vGetHeatmapDetailSuccess(result)
    }

    override fun m2pGetHeatmapDetailFail(isServerError: Boolean, strErrMsg: String?) {
        // The view's failure callback takes no arguments, so both error details are dropped here.
        getView()?.p2vGetHeatmapDetailFail()
    }
}
