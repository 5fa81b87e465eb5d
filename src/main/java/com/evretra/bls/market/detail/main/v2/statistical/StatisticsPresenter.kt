/*
 * Relays requests from the view to StatisticsModel and results back to the view, hiding the
 * loading indicator before each result is shown.
 */
package com.evretra.bls.market.detail.main.v2.statistical

import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class StatisticsPresenter(mView: StatisticsMVP.IView) : ImpBasePresenter2<StatisticsMVP.IView>(mView), StatisticsMVP.IPresenter {
    private val mModel = StatisticsModel(this)

    override fun getStockStatistics(stockId: String) {
        mModel.getStockStatistics(stockId)
    }
    override fun getStockStatisticsCommon(stockId: String) {
        mModel.getStockStatisticsCommon(stockId)
    }
    override fun getStockStatisticsSuccess(bean: StockStatisticsBean) {
        view?.p2vHideLoading()
        view?.showStockStatisticsSuccess(bean)
    }
    /**
     * errorMsg is not passed on, so the view only learns whether the error came from the server;
     * the view? calls do nothing when no view is attached.
     */
    override fun getStockStatisticsFail(isServerError: Boolean, errorMsg: String?) {
        view?.p2vHideLoading()
        view?.getStockStatisticsError(isServerError)
    }
}
