/*
 * Model half of a presenter–model contract: each p2m method builds an HTTP request from an account
 * id and period type, sends it through RequestUtil, and answers the presenter passed in at
 * construction through a matching m2p callback. Success bodies are parsed from JSON by BLJsonUtils
 * into a bean. Variety distribution and balance/equity requests send both business failures and
 * transport errors to their fail callback. The account item request notifies the presenter only on
 * success.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.contract.AccountDataStatisticsContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.api.TradingDataApi
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpAccountDataStatisticsModel constructor(private val presenter: AccountDataStatisticsContract.Presenter) :
    AccountDataStatisticsContract.Model {

    /**
     * Implements BlsCallBack directly, so onCompleted has to be overridden here even though it
     * does nothing.
     */
    override fun p2mGetVarietyDistribution(accountId: Long, periodType: Int) {
        val request = TradingDataApi.getVarietyDistribution(accountId, periodType)
        RequestUtil.httpRequest(request, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess()) {
                    // The !! throws a NullPointerException if fromJson yields null, before the
                    // presenter is notified.
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        VarietyDistributionBean::class.java
                    )!!
                    presenter.m2pGetVarietyDistributionSuccess(bean)
                } else {
                    // A business failure passes false for isServerError, which separates it from
                    // transport errors that arrive through onError.
                    presenter.m2pGetVarietyDistributionFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetVarietyDistributionFail(isServerError, strErrMsg)
            }

            override fun onCompleted() {
            }

        })
    }

    override fun p2mGetBalanceEquityList(accountId: Long, periodType: Int) {
        val request = TradingDataApi.getBalanceEquityList(accountId, periodType)
        // Extends SimpleCallBack, and only onSuccess and onError are overridden.
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess()) {
                    // Unlike the other two parses, this result goes to the presenter without a
                    // non-null assertion.
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        TradingFundingRecordBean::class.java
                    )
                    presenter.m2pGetBalanceEquityListSuccess(bean)
                } else {
                    presenter.m2pGetBalanceEquityListFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetBalanceEquityListFail(isServerError, strErrMsg)
            }
        })
    }

    /**
     * The endpoint comes from the current locale's API settings rather than TradingDataApi, and
     * the arguments become query parameters.
     */
    override fun p2mGetAccountItem(accountId: Long, periodType: Int) {
        val request = HttpRequestParam(
            CurLocales.instance().API.niuUserApi.getStatisticsData,
            2
        )
        // Query values are strings, so an accountId of 1205432 is sent as "1205432".
        request.addQuery("accountId", accountId.toString())
        request.addQuery("period", periodType.toString())
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            // returnModel is nullable here, so success is checked with the isSubCodeSuccess
            // extension and bodyMessage is read with a safe call.
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val bean = BLJsonUtils.fromJson(
                        returnModel?.bodyMessage,
                        TradingDataStatisticsBean::class.java
                    )!!
                    presenter.m2pGetAccountItemSuccess(bean)
                }
            }

            // The body is empty, so a failed request produces no presenter callback.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }
}
