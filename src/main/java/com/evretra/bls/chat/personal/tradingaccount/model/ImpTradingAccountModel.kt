/*
 * Sends the trading account page's network requests through RequestUtil and hands parsed results
 * to the presenter given in the constructor. The account list, account item and statistics
 * requests put their arguments in query parameters, check the response sub code, parse bodyMessage
 * as JSON and call the matching m2p success method. On a failed sub code or an error they call
 * nothing. The access record request posts a JSON body and ignores its outcome. Only the broker
 * detail request forwards both success and error, and it passes the raw ReturnModel without any
 * sub code check.
 */
package com.evretra.bls.chat.personal.tradingaccount.model

import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.contract.TradingAccountContract
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpTradingAccountModel(private val iPresenter: TradingAccountContract.Presenter) :
    TradingAccountContract.Model {

    override fun p2mGetUserAccountList(userId: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.niuUserApi.getAccountImportantInfoList, 2
        )
        param.addQuery("userId", userId)
        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // A response with a non-success sub code is dropped here, so the presenter
                    // gets no callback at all for it.
                    if (returnModel.isSubCodeSuccess()) {
                        val list = BLJsonUtils.fromJsonToList(
                            returnModel?.bodyMessage,
                            AccountImportantInfoBean::class.java
                        )
                        iPresenter.m2pGetUserAccountListSuccess(list)
                    }
                }

                // Request failures end here without reaching the presenter.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
            }
        )
    }

    override fun p2mGetAccountItem(accountId: String, period: Int) {
        // Falls back to 0 when there is no login mode or fxchat model, so the query then carries
        // cuid=0.
        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getAccountItem, 2)
        param.addQuery("accountId", accountId)
        // Query values are strings, so a period of 30 is sent as "30".
        param.addQuery("period", period.toString())
        param.addQuery("cuid", cuid.toString())
        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    if (returnModel.isSubCodeSuccess()) {
                        // Parses with the shared Gson instance, unlike the account list, which
                        // uses BLJsonUtils.
                        val bean = BvGsonParse.GSON.fromJson(
                            returnModel?.bodyMessage,
                            TradingAccountItemInfoBean::class.java
                        )
                        iPresenter.m2pGetAccountItemSuccess(bean)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
            }
        )
    }

    override fun p2mGetStatisticsData(accountId: String, period: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getStatisticsData, 2)
        param.addQuery("accountId", accountId)
        param.addQuery("period", period.toString())
        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    if (returnModel.isSubCodeSuccess()) {
                        val bean = BvGsonParse.GSON.fromJson(
                            returnModel?.bodyMessage,
                            TradingDataStatisticsBean::class.java
                        )
                        iPresenter.m2pGetStatisticsDataSuccess(bean)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
            }
        )
    }

    override fun p2mAccessRecordSave(userId: String, pageType: String) {
        val url = CurLocales.instance().API.niuUserApi.getRecordSave
        // All three values are strings, so fxChat is serialized as the string "true" rather than
        // as a JSON boolean.
        val body = mapOf(
            "fxChat" to "true",
            "pageType" to pageType,
            "toUserId" to userId
        ).toJson()

        // Uses request type 1 with a body, unlike the other requests here, which use type 2 with
        // query parameters.
        val param = HttpRequestParam(url, 1)
        param.addBody(body)
        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                // The outcome is ignored either way, so nothing tells the presenter whether the
                // record was saved.
                override fun onSuccess(returnModel: ReturnModel?) {}
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
            }
        )
    }

    override fun p2mQueryBrokerDetail() {
        RequestUtil.httpRequest(
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getSdkBrokerDetail, 2),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // Passes the response on without isSubCodeSuccess, so the presenter must check
                    // the sub code and parse the body itself.
                    iPresenter.m2pQueryBrokerDetailSuccess(returnModel)
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?
                ) {
                    iPresenter.m2pQueryBrokerDetailError(
                        isServerError,
                        errCode,
                        strErrMsg
                    )
                }

            })
    }
}
