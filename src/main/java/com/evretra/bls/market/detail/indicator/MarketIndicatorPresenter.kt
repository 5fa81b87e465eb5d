/*
 * Connects the market indicator view to its own MarketIndicatorModel: view requests go to the
 * model, and the model's replies become view calls. String replies are parsed from JSON here,
 * while typed replies pass straight through. Most typed callbacks hide the loading indicator
 * first. The symbol from the last candlestick list request is kept in a field and reused by later
 * signal detail requests. Every view call uses view?, so a reply that arrives while view is null
 * is dropped.
 */
package com.evretra.bls.market.detail.indicator

import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketIndicatorPageBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.market.detail.indicator.bean.QuotesVolatilityBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.galvenia.common.json.BLJsonUtils

class MarketIndicatorPresenter(view: MarketIndicatorMVP.IView) : ImpBasePresenter2<MarketIndicatorMVP.IView>(view), MarketIndicatorMVP.IPresenter {

    /**
     * The model gets this presenter so it can call the Success and Fail methods below when its
     * requests finish.
     */
    val model = MarketIndicatorModel(this)
    /**
     * Starts empty and is set only by getCandlestickChartList; getIndicatorSignalDetail sends
     * whatever value it holds, so the list request has to come first.
     */
    var symbol: String = ""

    /**
     * Starts two requests, one for candle lists and one for chart signal lists. Each reply reaches
     * getCandlestickChartListSuccess with its own type, so the view gets one call per type.
     */
    override fun getCandlestickChartList(symbol: String) {
        this.symbol = symbol
        model.getCandlestickChartList(IndicatorTypeEnum.CANDLE.value, symbol)
        model.getCandlestickChartList(IndicatorTypeEnum.CHART_SIGNAL.value, symbol)
    }

    override fun getIndicatorSignalDetail(period: TechnicalFormPeriod) {
        // period.value is the Int form the model expects.
        model.getIndicatorSignalDetail(period.value, symbol)
    }

    override fun getSignalConfigList() {
        model.getSignalConfigList()
    }

    /**
     * A null result still reaches the view as a null page, so the view is told that the request
     * for this type finished.
     */
    override fun getCandlestickChartListSuccess(type: Int, result: String?) {
        if (result != null) {
            val bean = BLJsonUtils.fromJson(result, MarketIndicatorPageBean::class.java)
            view?.getCandlestickChartListSuccess(type, bean)
        } else {
            view?.getCandlestickChartListSuccess(type, null)
        }

    }

    /**
     * Failures of both list types end up here. Only the message is shown, and the type is not
     * reported.
     */
    override fun getCandlestickChartListFail(msg: String) {
        view?.p2vShowMessage(msg)
    }

    override fun getSignalConfigListSuccess(result: String?) {

    }

    /**
     * Same pattern as the candlestick reply: parse the JSON when present, otherwise hand the view
     * null.
     */
    override fun getIndicatorSignalDetailSuccess(result: String?) {
        if (result != null) {
            val bean = BLJsonUtils.fromJson(result, IndicatorSignalDetailBean::class.java)
            view?.getIndicatorSignalDetailSuccess(bean)
        } else {
            view?.getIndicatorSignalDetailSuccess(null)
        }
    }

    override fun getIndicatorSignalDetailFail(msg: String) {
        view?.p2vShowMessage(msg)
    }

    override fun getSignalConfigListFail(msg: String) {
        view?.p2vShowMessage(msg)
    }

    /**
     * Both the prediction list and the history bean go to the view unchanged.
     */
    override fun m2pPricePredictionSuccess(predictions: List<PricePredictionBean>, bean: HistoryReturnBean) {
        view?.p2vHideLoading()
        view?.showPricePrediction(predictions, bean)
    }

    override fun m2pPricePredictionError(b: Boolean, message: String?) {
        view?.p2vHideLoading()
        view?.showPricePredictionError()
    }

    override fun getPricePrediction(symbol: String, stockId: String) {
        model.getPricePrediction(symbol, stockId)
    }

    override fun getSignalDetail(stockId: String, symbol: String, period: Int, type: Int) {
        model.getSignalDetail(stockId, symbol, period, type)
    }

    override fun getSignalDetailSuccess(beans: List<MorphologyBean>) {
        view?.p2vHideLoading()
        view?.showCandlesSignalDetail(beans)
    }

    /**
     * b becomes the view's isServerError flag; message is not used.
     */
    override fun getSignalDetailFail(b: Boolean, message: String?) {
        view?.p2vHideLoading()
        view?.showCandlesSignalDetailError(b)
    }

    override fun getChartSignalDetail(stockId: String, symbol: String, period: Int, type: Int) {
        model.getChartSignalDetail(stockId, symbol, period, type)
    }

    override fun getChartSignalDetailSuccess(beans: List<MorphologyBean>) {
        view?.p2vHideLoading()
        view?.showChartSignalDetail(beans)
    }

    /**
     * As with the candle signals, only the flag reaches the view.
     */
    override fun getChartSignalDetailFail(b: Boolean, message: String?) {
        view?.p2vHideLoading()
        view?.showChartSignalDetailError(b)
    }

    override fun getQuotesVolatility(symbol: String) {
        model.getQuotesVolatility(symbol)
    }


    /**
     * The volatility callbacks leave the loading indicator alone, unlike the signal and form
     * callbacks.
     */
    override fun getQuotesVolatilitySuccess(data: List<QuotesVolatilityBean>) {
        view?.showQuotesVolatilitySuccess(data)
    }

    /**
     * After the message is shown, an empty list goes through the success method, so the view is
     * updated the same way as for an empty successful reply.
     */
    override fun getQuotesVolatilityFail(b: Boolean, message: String?) {
        view?.p2vShowMessage(message)
        view?.showQuotesVolatilitySuccess(arrayListOf())
    }

    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {
        model.getIndicatorForm(stockId, symbol, period)
    }

    override fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean) {
        view?.p2vHideLoading()
        view?.showIndicatorForm(bean)
    }

    /**
     * Only the flag reaches the view; err is not shown.
     */
    override fun getIndicatorFormFail(isServerError: Boolean, err: String?) {
        view?.p2vHideLoading()
        view?.getIndicatorError(isServerError)
    }
}
