/*
 * Model side of the market indicator screen, with the presenter as its only state. Each public
 * method builds an HTTP request, sends it without blocking, and reports either parsed data or an
 * error message back to the presenter. Price prediction is a two-step chain: the prediction list
 * is fetched first, then a twelve-month daily k-line range, and the presenter gets both in one
 * success call. The two signal methods post to the quote-analysis host. They reverse each result's
 * k-line arrays, sort the results by latest start time, newest first, and pass on at most three.
 */
package com.evretra.bls.market.detail.indicator

import android.text.TextUtils
import com.evretra.bls.market.define.MarketHistoryTypeDefine
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.market.detail.indicator.bean.QuotesVolatilityBean
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.entity.MarketKlineByRangeReqBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.ktx.xCompareTo
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import java.util.Calendar

/**
 * Holds no cache or request state, so each call is independent and results arrive in the order the
 * network completes them.
 */
class MarketIndicatorModel(val presenter: MarketIndicatorPresenter) : MarketIndicatorMVP.IModel{
    override fun getCandlestickChartList(type: Int, symbol: String) {
        // Endpoints on the market API take query parameters, while the quote-analysis calls
        // further down put their parameters in the request body.
        val request = HttpRequestParam(CurLocales.instance().API.Market.getCandlestickChartList, 2)
        request.addQuery("symbol", symbol)
        request.addQuery("type", type.toString())

        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // The requested type is passed back with the body, because the callback alone does
                // not say which chart type a response belongs to.
                presenter.getCandlestickChartListSuccess(type,returnModel.bodyMessage)
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getCandlestickChartListFail(strErrMsg!!)
            }

        })
    }

    override fun getIndicatorSignalDetail(period: Int, symbol: String) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.getIndicatorSignalDetail, 2)
        request.addQuery("period", period.toString())
        request.addQuery("symbol", symbol)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                presenter.getIndicatorSignalDetailSuccess(returnModel.bodyMessage)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getIndicatorSignalDetailFail(strErrMsg!!)
            }

        })
    }

    override fun getSignalConfigList() {
        val request = HttpRequestParam(CurLocales.instance().API.Market.getSignalConfigList, 2)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                presenter.getSignalConfigListSuccess(returnModel.bodyMessage)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getSignalConfigListFail(strErrMsg!!)
            }

        })
    }

    /**
     * Only symbol is sent here; stockId is kept for building the k-line request after the
     * prediction succeeds.
     */
    override fun getPricePrediction(symbol: String, stockId:String) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.getQuotesPrediction, 2)
        request.addQuery("symbol", symbol)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // A delivered response that is not marked successful is reported with
                // isServerError false and the server's message, and the k-line step is skipped.
                if (returnModel.isSuccess){
                    val bean = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,PricePredictionBean::class.java)
                    // The presenter is not told of success yet; getKline reports the final
                    // outcome, either success or error, for this chain.
                    getKline(requestKlineBean(stockId),bean!!)
                }else{
                    presenter.m2pPricePredictionError(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pPricePredictionError(isServerError,strErrMsg)
            }
        })
    }

    override fun getQuotesVolatility(symbol: String) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.getQuotesVolatility, 2)
        request.addQuery("symbol", symbol)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    // The TypeToken keeps the generic element type, so Gson builds
                    // QuotesVolatilityBean items instead of generic maps.
                    val listData : List<QuotesVolatilityBean>? = Gson().fromJson(
                            returnModel.bodyMessage,object : TypeToken<List<QuotesVolatilityBean>>() {}.type);
                    presenter.getQuotesVolatilitySuccess(listData!!)
                }else{
                    presenter.getQuotesVolatilityFail(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getQuotesVolatilityFail(isServerError,strErrMsg)
            }
        })
    }

    /**
     * Second step of the price-prediction chain, and its only path to m2pPricePredictionSuccess;
     * the prediction list is passed through unchanged.
     */
    private fun getKline(beanReq: MarketKlineByRangeReqBean, prediction: MutableList<PricePredictionBean>) {
        MarketApi.postKlineByRange(BLJsonUtils.toJson(beanReq),object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only this subCode counts as success; any other subCode is reported as an error
                // with the response message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, HistoryReturnBean::class.java);
                    presenter.m2pPricePredictionSuccess(prediction,bean!!)
                }else{
                    presenter.m2pPricePredictionError(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pPricePredictionError(isServerError,strErrMsg)
            }
        })
    }

    /**
     * Builds a range request for daily candles covering the past twelve months up to today, using
     * the market type and symbol looked up by stockId.
     */
    private fun requestKlineBean(stockId: String):MarketKlineByRangeReqBean{
        val beanReq = MarketKlineByRangeReqBean()
        val endDate = System.currentTimeMillis()
        // Dates are sent as yyyyMMdd digits parsed to Long, so one calendar day is an eight-digit
        // number.
        beanReq.endDate = BlsDateFormat.formatDate(endDate, "yyyyMMdd")!!.toLong()
        beanReq.endTime = -1
        val marketBean = MarketHelper.getInstance().getDataBean(stockId)
        beanReq.marketType = marketBean.marketType
        beanReq.symbol = marketBean.symbol
        // The period and period count both come from the MARKET_D1 definition, so the range is
        // requested in that definition's candles.
        val period = MarketHistoryTypeDefine.MARKET_D1
        beanReq.periodNum = period.periodNum
        beanReq.period = period.period
        val startDate = Calendar.getInstance()
                        // Calendar.add keeps the day of month and clamps when it does not exist,
                        // so a start on the 29th of February becomes the 28th of February a year
                        // earlier.
                        startDate.add(Calendar.MONTH,-12)
        beanReq.startDate = BlsDateFormat.formatDate(startDate.timeInMillis, "yyyyMMdd")!!.toLong()
        beanReq.startTime = -1

        return beanReq
    }

    /**
     * Uses a host prefix derived from stockId; market_type is read with a safe call, so a missing
     * lookup result is added as null.
     */
    override fun getSignalDetail(stockId: String, symbol: String, period: Int, type: Int) {
        val request = HttpRequestParam("${CurLocales.instance().API.getCurHost().quoteAnalysisHost}/${Helper.quoteAnalysisPrefix(stockId)}/api/signal",  1)
        request.addBody("symbol", symbol)

        request.addBody("period", period.toString())
        request.addBody("type", type.toString())

        val bean = MarketHelper.getInstance().getDataBean(stockId)
        request.addBody("market_type", bean?.marketType)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                var data = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MorphologyBean::class.java)!!
                // Every k-line array is reversed together, so index i still lines up across times,
                // prices and pivot. An array is reversed only if it is a MutableList at runtime;
                // otherwise it stays in server order.
                data.forEach { morphologyBean: MorphologyBean ->
                    morphologyBean.data?.kData?.run {
                        (startTime as? MutableList<Long>)?.reverse()
                        (endTime as? MutableList<Long>)?.reverse()
                        (open as? MutableList<Double>)?.reverse()
                        (high as? MutableList<Double>)?.reverse()
                        (low as? MutableList<Double>)?.reverse()
                        (close as? MutableList<Double>)?.reverse()
                        (pivot as? MutableList<Int>)?.reverse()
                    }
                }

                // 按照 startTime 的最新時間進行排序，降冪
                data.sortWith(Comparator { a: MorphologyBean, b: MorphologyBean ->
                    if (a === b) {
                        // The same instance compares as equal, so the date checks below are
                        // skipped for it.
                        0
                    } else {
                        // Any exception while comparing makes the pair count as equal instead of
                        // aborting the sort.
                        try {
                            val aKData = a?.data?.kData
                            // A result with a null or empty startTime compares lower and so moves
                            // toward the front. This is checked on a before b.
                            if (aKData?.startTime.isNullOrEmpty()) {
                                -1
                            } else {
                                val bKData = b?.data?.kData
                                if (bKData?.startTime.isNullOrEmpty()) {
                                    1
                                } else {
                                    // After the reversal above, last() is the element the server
                                    // sent first, and this is the time used for ordering.
                                    val aKDataLastStartTime = aKData?.startTime?.last()
                                    val bKDataLastStartTime = bKData?.startTime?.last()
                                    // Times are compared b to a, so later times come first. For
                                    // example, last start times 1700 for a and 1800 for b give
                                    // 1800.compareTo(1700) = 1, so b sorts ahead. Equal times fall
                                    // back to the larger periodAsInt first.
                                    if (aKDataLastStartTime == bKDataLastStartTime) b.periodAsInt().compareTo(
                                        a.periodAsInt()
                                    ) else bKDataLastStartTime?.compareTo(aKDataLastStartTime!!)!!
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    }
                })

                // take(3) returns fewer items when the list is shorter, and an empty list when
                // nothing parsed.
                presenter.getSignalDetailSuccess(data.take(3))
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getSignalDetailFail(isServerError,strErrMsg)
            }

        })
    }

    /**
     * Same endpoint, body and reversal as getSignalDetail. It differs only in the tie-break and in
     * which presenter callbacks it uses.
     */
    override fun getChartSignalDetail(stockId: String, symbol: String, period: Int, type: Int) {
        var request = HttpRequestParam("${CurLocales.instance().API.getCurHost().quoteAnalysisHost}/${Helper.quoteAnalysisPrefix(stockId)}/api/signal",  1)
        request.addBody("symbol", symbol)

        request.addBody("period", period.toString())
        request.addBody("type", type.toString())

        val bean = MarketHelper.getInstance().getDataBean(stockId)
        request.addBody("market_type", bean?.marketType)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                var data = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MorphologyBean::class.java)!!

                data.forEach { morphologyBean: MorphologyBean ->
                    morphologyBean.data?.kData?.run {
                        (startTime as? MutableList<Long>)?.reverse()
                        (endTime as? MutableList<Long>)?.reverse()
                        (open as? MutableList<Double>)?.reverse()
                        (high as? MutableList<Double>)?.reverse()
                        (low as? MutableList<Double>)?.reverse()
                        (close as? MutableList<Double>)?.reverse()
                        (pivot as? MutableList<Int>)?.reverse()
                    }
                }
                // 按照 startTime 的最新時間進行排序，降冪
                data.sortWith(Comparator { a: MorphologyBean, b: MorphologyBean ->
                    if (a === b) {
                        0
                    } else {
                        try {
                            // Null or empty start times are handled the same way as in
                            // getSignalDetail: a is checked first and ranks lower.
                            val aKData = a?.data?.kData
                            if (aKData?.startTime.isNullOrEmpty()) {
                                -1
                            } else {
                                val bKData = b?.data?.kData
                                if (bKData?.startTime.isNullOrEmpty()) {
                                    1
                                } else {
                                    val aKDataLastStartTime = aKData?.startTime?.last()
                                    val bKDataLastStartTime = bKData?.startTime?.last()
                                    // On equal latest start times, this ties on period using
                                    // xCompareTo with a as the receiver, instead of the descending
                                    // periodAsInt order used in getSignalDetail.
                                    if (aKDataLastStartTime == bKDataLastStartTime) a?.period.xCompareTo(b?.period) else bKDataLastStartTime?.compareTo(aKDataLastStartTime!!)!!
                                }
                            }
                        } catch (e: Exception) {
                            // As above, an exception makes the pair count as equal, and the sort
                            // continues.
                            e.printStackTrace()
                            0
                        }
                    }
                })

                // The three newest results go to the chart callback instead of the detail
                // callback.
                presenter.getChartSignalDetailSuccess(data.take(3))
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getChartSignalDetailFail(isServerError,strErrMsg)
            }

        })
    }

    /**
     * Posts to the indicators path with symbol, period and market_type, with no type field.
     */
    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {
        var request = HttpRequestParam("${CurLocales.instance().API.getCurHost().quoteAnalysisHost}/${Helper.quoteAnalysisPrefix(stockId)}/api/indicators",  1)
        request.addBody("symbol", symbol)

        request.addBody("period", period.toString())
        val bean = MarketHelper.getInstance().getDataBean(stockId)
        request.addBody("market_type", bean?.marketType)
        RequestUtil.httpRequest(request, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                var data = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketTechniqueDataBean::class.java)
                // A body that parses to null is reported as a failure with isServerError false and
                // the response message.
                if (data != null) {
                    presenter.getIndicatorFormSuccess(data)
                } else {
                    presenter.getIndicatorFormFail(false, returnModel.message)
                }
            }
            // Transport or server errors pass the callback's isServerError flag and message
            // through unchanged.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getIndicatorFormFail(isServerError,strErrMsg)
            }

        })
    }
}
