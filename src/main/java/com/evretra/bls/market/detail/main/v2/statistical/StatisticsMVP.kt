/*
 * Declares the view, model and presenter contracts for the statistics screen: the view asks the
 * presenter, the model runs the request and reports to the presenter, which passes the outcome to
 * the view.
 */
package com.evretra.bls.market.detail.main.v2.statistical

import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface StatisticsMVP {

    interface IView : IBaseView {
        /** 获取统计数据成功 */
        fun showStockStatisticsSuccess(bean: StockStatisticsBean)
        /** 获取统计数据失败 */
        fun getStockStatisticsError(isServerError: Boolean) {}
    }

    interface IModel : IBaseModel {
        fun getStockStatistics(stockId: String)
        fun getStockStatisticsCommon(stockId: String)
    }

    interface IPresenter{
        fun getStockStatistics(stockId: String)
        fun getStockStatisticsCommon(stockId: String)
        /** 获取统计数据成功 */
        fun getStockStatisticsSuccess(bean: StockStatisticsBean)
        /** 获取统计数据失败 */
        fun getStockStatisticsFail(isServerError: Boolean, errorMsg: String?)
    }
}
