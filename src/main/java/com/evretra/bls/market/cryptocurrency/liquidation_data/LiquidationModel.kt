/*
 * Issues four liquidation queries for the presenter and hands each parsed result back to it. Each
 * p2m method builds query parameters, sends them through RequestUtil.httpRequest, and answers from
 * the callback with the matching m2p success or error method on the presenter it was built with. A
 * reply whose subCode is not "1000000" still goes to the success method, with null or an empty
 * list. Only callback errors reach the error methods. No state is kept between calls, and any
 * number can run at once.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import android.text.TextUtils
import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class LiquidationModel(private val presenter: LiquidationContract.IPresenter) : LiquidationContract.IModel {

    /**
     * Parses the body as one LiquidationOverviewBean. When subCode differs, the presenter receives
     * null through the success path, so it must treat null as "no data" rather than as an error.
     */
    override fun p2mGetLiquidationOverview(timeType: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLiquidationOverview, 2).apply {
            addQuery("timeType", timeType.toString())
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, LiquidationOverviewBean::class.java)
                    presenter.m2pGetLiquidationOverviewSuccess(bean)
                } else {
                    presenter.m2pGetLiquidationOverviewSuccess(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetLiquidationOverviewError(isServerError)
            }

        })
    }

    /**
     * A blank currency leaves the currency query out entirely, so the request goes without that
     * filter, while timeType is always sent.
     */
    override fun p2mGetLiquidationDistribution(currency: String, timeType: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLiquidationDistribution, 2).apply {
            if (currency.isNotBlank())
                addQuery("currency", currency)
            addQuery("timeType", timeType.toString())
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, LiquidationDistributionBean::class.java)
                    // A body that parses to null becomes an empty list, so the presenter never
                    // receives null from this method.
                    presenter.m2pGetLiquidationDistributionSuccess(list ?: mutableListOf())
                } else {
                    presenter.m2pGetLiquidationDistributionSuccess(mutableListOf())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetLiquidationDistributionError(isServerError)
            }

        })
    }


    /**
     * Fetches a single page only: pageIndex is fixed at 1 and pageSize at 500, so records beyond
     * the first 500 are not requested here. Blank currency or exchange are left out of the query
     * just as in the distribution call.
     */
    override fun p2mGetLiquidationHistory(currency: String, exchange: String, period: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLiquidationHistory, 2).apply {
            if (currency.isNotBlank())
                addQuery("currency", currency)
            if (exchange.isNotBlank())
                addQuery("exchange", exchange)
            addQuery("period", period.toString())
            addQuery("pageIndex", "1")
            addQuery("pageSize", "500")
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // Uses Gson with the LiquidationHistoryPageType token because the generic
                    // ApiPageBean type cannot be given as a plain class literal. Only pageDatas is
                    // forwarded, and a null bean or null pageDatas becomes an empty list.
                    val bean = BvGsonParse.GSON.fromJson<ApiPageBean<LiquidationHistoryBean>>(returnModel.bodyMessage, LiquidationHistoryPageType().type)
                    presenter.m2pGetLiquidationHistorySuccess(bean?.pageDatas ?: mutableListOf())
                } else {
                    presenter.m2pGetLiquidationHistorySuccess(mutableListOf())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetLiquidationHistoryError(isServerError)
            }

        })
    }

    /**
     * When timestamp is null, the current time is sent in its place. timestamp == null is passed
     * to every presenter callback, so the presenter can tell a call made without a timestamp from
     * one made with an explicit one.
     */
    override fun p2mGetLiquidationMonitoring(currency: String, exchange: String, amount: Int, timestamp: Long?) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLiquidationMonitoring, 2).apply {
            if (currency.isNotBlank())
                addQuery("currency", currency)
            if (exchange.isNotBlank())
                addQuery("exchange", exchange)
            // A zero or negative amount leaves the amount filter out of the query.
            if (amount > 0) {
                addQuery("amount", amount.toString())
            }
            addQuery("timestamp", (timestamp ?: System.currentTimeMillis()).toString())
            // Each monitoring call asks for at most 20 records.
            addQuery("pageSize", "20")
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                val isSuccess = TextUtils.equals(returnModel.subCode, "1000000")
                if (isSuccess) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, LiquidationMonitoringBean::class.java)
                    presenter.m2pGetLiquidationMonitoringSuccess(list ?: mutableListOf(), timestamp == null)
                } else {
                    presenter.m2pGetLiquidationMonitoringSuccess(mutableListOf(), timestamp == null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Unlike the other error paths, this one also forwards the error message text to
                // the presenter.
                presenter.m2pGetLiquidationMonitoringError(isServerError, strErrMsg, timestamp == null)
            }

        })
    }


}
