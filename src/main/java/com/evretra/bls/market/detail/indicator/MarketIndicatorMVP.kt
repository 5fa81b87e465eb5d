/*
 * Defines the contract for a market indicator screen split into view, presenter and model. The
 * view asks the presenter for data, and the presenter forwards each request to the model with
 * plain parameters. The model reports back through the presenter's Success and Fail methods, which
 * turn results into calls on the view. A request and its replies share a name stem, such as
 * getSignalDetail with getSignalDetailSuccess and getSignalDetailFail.
 */
package com.evretra.bls.market.detail.indicator

import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketIndicatorPageBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.market.detail.indicator.bean.QuotesVolatilityBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.HistoryReturnBean

interface MarketIndicatorMVP {

    interface IView : IBaseView {
        /**
         * Receives the parsed signal detail, or null when the reply carried no body.
         */
        fun getIndicatorSignalDetailSuccess(resultBean: IndicatorSignalDetailBean?)

        fun showChartSignalDetail(beans: List<MorphologyBean>)
        /**
         * isServerError is the only failure detail the view gets; the error text is not passed on.
         */
        fun showChartSignalDetailError(isServerError: Boolean)

        fun showCandlesSignalDetail(beans: List<MorphologyBean>)
        fun showCandlesSignalDetailError(isServerError: Boolean)

        /**
         * The empty default body lets a view skip overriding this. type says whether the page is
         * for the candle list or the chart signal list, and pageBean is null when the reply had no
         * body.
         */
        fun getCandlestickChartListSuccess(type: Int, pageBean: MarketIndicatorPageBean?) {

        }

        fun showPricePrediction(predictions: List<PricePredictionBean>, bean: HistoryReturnBean)
        fun showPricePredictionError()

        /**
         *
         * 获取行情的波动率，显示成功
         */
        fun showQuotesVolatilitySuccess(data: List<QuotesVolatilityBean>)

        fun showIndicatorForm(bean: MarketTechniqueDataBean)
        fun getIndicatorError(isServerError: Boolean)
    }

    /**
     * Methods without a Success or Fail suffix are requests from the view; the suffixed ones are
     * callbacks the model invokes when a request finishes.
     */
    interface IPresenter {
        fun getCandlestickChartListSuccess(type: Int, result: String?)
        fun getCandlestickChartListFail(msg: String)

        fun getIndicatorSignalDetailSuccess(result: String?)
        fun getIndicatorSignalDetailFail(msg: String)

        fun getSignalConfigListSuccess(result: String?)
        fun getSignalConfigListFail(msg: String)

        fun m2pPricePredictionSuccess(predictions: List<PricePredictionBean>, bean: HistoryReturnBean)
        fun m2pPricePredictionError(b: Boolean, message: String?)

        fun getCandlestickChartList(symbol: String)
        /**
         * Takes the period as TechnicalFormPeriod while the model takes an Int; the symbol is not
         * a parameter and comes from an earlier getCandlestickChartList call.
         */
        fun getIndicatorSignalDetail(period: TechnicalFormPeriod)
        fun getSignalConfigList()

        fun getPricePrediction(symbol: String, stockId: String)

        fun getSignalDetail(stockId: String, symbol: String, period: Int, type: Int)
        fun getSignalDetailSuccess(beans: List<MorphologyBean>)
        /**
         * b is forwarded to the view as its isServerError flag.
         */
        fun getSignalDetailFail(b: Boolean, message: String?)


        fun getChartSignalDetail(stockId: String, symbol: String, period: Int, type: Int)

        fun getChartSignalDetailSuccess(beans: List<MorphologyBean>)

        fun getChartSignalDetailFail(b: Boolean, message: String?)

        /**
         * 获取行情的波动率
         */
        fun getQuotesVolatility(symbol: String)

        fun getQuotesVolatilitySuccess(data: List<QuotesVolatilityBean>)

        fun getQuotesVolatilityFail(b: Boolean, message: String?)

        fun getIndicatorForm(stockId: String, symbol: String, period: Int)

        fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean)

        fun getIndicatorFormFail(isServerError: Boolean, err: String?)
    }

    /**
     * Each method starts a request and returns nothing; results come back only through the
     * presenter callbacks.
     */
    interface IModel : IBaseModel {
        /**
         * type is an IndicatorTypeEnum value; the presenter calls this once for each of two types.
         */
        fun getCandlestickChartList(type: Int, symbol: String)
        fun getIndicatorSignalDetail(period: Int, symbol: String)
        fun getSignalConfigList()
        fun getPricePrediction(symbol: String, stockId: String)
        fun getSignalDetail(stockId: String, symbol: String, period: Int, type: Int)
        fun getChartSignalDetail(stockId: String, symbol: String, period: Int, type: Int)
        fun getQuotesVolatility(symbol: String)
        fun getIndicatorForm(stockId: String, symbol: String, period: Int)
    }
}
