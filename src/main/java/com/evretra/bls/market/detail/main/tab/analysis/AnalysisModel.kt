/*
 * Loads the analysis-tab data for one stock over HTTP and reports each outcome back to the
 * presenter through its m2p and getShortInterest callbacks. It makes three kinds of request: a
 * rating-agency table, analyst ratings, and paged short-interest rows. The analyst rating, once it
 * arrives, also starts a daily K-line request, and the price-prediction result needs both. Each
 * response is parsed from JSON only when it counts as a success. Any other response, and any
 * transport error, goes to the matching error callback. The class keeps no state besides the
 * presenter reference.
 */
package com.evretra.bls.market.detail.main.tab.analysis

import android.text.TextUtils
import com.evretra.bls.market.define.MarketHistoryTypeDefine
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestPageBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.MarketSpUtil
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

internal class AnalysisModel(private val presenter: AnalysisMVP.IPresenter) : AnalysisMVP.IModel {


    override fun p2mGetRatingAgency(stockId: String) {
        // Always asks for the first page with five rows, so this table is never paged.
        val param = HttpRequestParam(CurLocales.instance().API.Market.getStockRatingAgency, 2)
        param.addQuery("stockId", stockId)
        param.addQuery("pageIndex", "1")
        param.addQuery("pageSize", "5")

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" counts as success; any other subCode is reported as a
                // non-server error carrying the response message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val data = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10TableBean::class.java)
                    presenter.m2pGetRatingAgencySuccess(data!!)
                } else {
                    presenter.m2pGetRatingAgencyError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetRatingAgencyError(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 获取K线
     */
    private fun getKline(
        bean: MarketKlineReqBean,
        callback: (bean: HistoryReturnBean) -> Unit,
        error: (isServerError: Boolean, message: String) -> Unit
    ) {
        // Posts the serialised request bean; a success subCode yields a parsed HistoryReturnBean
        // to callback, while other subCodes (isServerError false) and transport errors go to
        // error.
        val json = BLJsonUtils.toJson(bean)
        MarketApi.postKline(json, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bodyMessage = returnModel.bodyMessage

                    val historyBean = BLJsonUtils.fromJson(bodyMessage, HistoryReturnBean::class.java)
                    callback.invoke(historyBean!!)

                } else {
                    error.invoke(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                error.invoke(isServerError, strErrMsg)
            }
        })
    }


    /**
     * 获取分析师评级
     */
    override fun p2mGetRatingAnalyst(stockId: String) {
        MarketApi.getRatingAnalyst(stockId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bodyMessage = returnModel.bodyMessage

                    val analystRatingInfo = BLJsonUtils.fromJson(bodyMessage, AnalystRatingInfo::class.java)
                    // The K-line is only requested after the rating arrives, because the price
                    // prediction is built from both; it runs as a background task, so the analyst
                    // rating is pushed at the next step without waiting for it.
                    SimpleTask.runInBackground {
                        getKline(requestKlineBean(stockId), { data ->
                            presenter.m2pPricePredictionSuccess(analystRatingInfo, data)
                        }, { isServerError, message ->
                            presenter.m2pPricePredictionError(isServerError, message)
                        })
                    }
                    presenter.m2pGetAnalystSuccess(analystRatingInfo)
                } else {
                    // The prediction depends on the rating, so when the rating fails both the
                    // prediction section and the rating section receive the failure.
                    presenter.m2pPricePredictionError(false, returnModel.message)
                    presenter.m2pGetAnalystFailure(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pPricePredictionError(isServerError, strErrMsg)
                presenter.m2pGetAnalystFailure(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 卖空数据
     */
    override fun getShortInterest(stockId: String, pageIndex: Int, refresh: Boolean) {
        val method = HttpRequestParam(CurLocales.instance().API.Market.getShortInterest, 2)
        method.addQuery("stockId", stockId)
        method.addQuery("pageIndex", pageIndex.toString())
        // Pages are 200 rows; pageIndex comes from the presenter, which advances it per request.
        method.addQuery("pageSize", "200")

        RequestUtil.httpRequest(method, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {

                // Unlike the other requests here, success is judged by isSuccess rather than by
                // comparing subCode.
                if (returnModel.isSuccess) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, ShortInterestPageBean::class.java)
                    val datas = bean?.pageDatas
                    // A null bean or an empty page is reported as an empty list with hasMore
                    // false, which stops further load-more calls in the presenter.
                    if (datas != null && datas.isNotEmpty()) {
                        // Reverses the parsed list in place, so the presenter receives the rows in
                        // the opposite order to the response.
                        datas.reverse()
                        presenter.getShortInterestSuccess(datas, bean.hasMore(), refresh)
                    } else {
                        presenter.getShortInterestSuccess(ArrayList(), false, refresh)
                    }

                } else {
                    presenter.getShortInterestFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getShortInterestFail(isServerError, strErrMsg)
            }
        })
    }


    /**
     * Builds the K-line request for the price prediction: 252 daily (MARKET_D1) bars. The begin
     * date is today formatted as yyyyMMdd and read as a number, and begin time is set to -1.
     */
    private fun requestKlineBean(stockId: String): MarketKlineReqBean {

        val klineBean = MarketKlineReqBean()
        val time = BlsDateFormat.formatDate(System.currentTimeMillis(), "yyyyMMdd")!!.toLong()
        klineBean.setBeginDate(time)
        klineBean.setBeginTime(-1)
        // If MarketHelper has no data bean for the stock, the bean is returned with only begin
        // date and time set, without symbol, market type, period or size.
        val dataBean = MarketHelper.getInstance().getDataBean(stockId) ?: return klineBean

        klineBean.setMarketType(dataBean.marketType)
        klineBean.setSymbol(dataBean.symbol)
        klineBean.setPeiod(MarketHistoryTypeDefine.MARKET_D1.period)
        klineBean.setPeriodNum(MarketHistoryTypeDefine.MARKET_D1.periodNum)
        klineBean.setSize(252)
        // The adjustment type follows the currently stored setting from MarketSpUtil.
        klineBean.setExType(MarketSpUtil.getCurrentReversion())

        return klineBean
    }


}
