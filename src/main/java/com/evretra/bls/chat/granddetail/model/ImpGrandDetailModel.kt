/*
 * Fetches a trading account's profit report and its account details over HTTP through RequestUtil,
 * then reports each outcome to the presenter given at construction. Report responses are parsed
 * here into AccountProfitReportItemBean, but account-detail responses are passed on raw for the
 * presenter to check and parse. Both requests are asynchronous, so results reach the presenter
 * only through its m2p callbacks.
 */
package com.evretra.bls.chat.granddetail.model

import com.evretra.bls.chat.granddetail.contract.GrandDetailContract
import com.evretra.bls.uilib.entity.AccountProfitReportItemBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpGrandDetailModel(private val iPresenter: GrandDetailContract.Presenter) : GrandDetailContract.Model {
    override fun p2mGetReportItem(accountId: String, reportType: Int, datetime: String) {
        // All three query values go in as strings, so reportType is converted with toString; for
        // example, 7 is sent as "7".
        val param = HttpRequestParam(CurLocales.instance().API.tradingDataApi.getReportItem, 2)
        param.addQuery("accountId", accountId)
        param.addQuery("datetime", datetime)
        param.addQuery("reportType", reportType.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // The body is parsed only when the sub-code check passes; otherwise the presenter
                // gets a failure.
                if (returnModel.isSubCodeSuccess()) {
                    val json = returnModel?.bodyMessage
                    val result = BvGsonParse.GSON.fromJson(json, AccountProfitReportItemBean::class.java)
                    iPresenter.m2pGetReportItemResult(true, result)
                } else {
                    // No bean and no message are sent here, so the view receives a null msg for
                    // this case.
                    iPresenter.m2pGetReportItemResult(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Only the error text reaches the presenter; isServerError and errCode are not
                // passed on from this path.
                iPresenter.m2pGetReportItemResult(false, msg = strErrMsg)
            }

        })
    }

    /**
     * 获取带单员信息
     */
    override fun p2mGetAccountMsg(accountId: String) {
        val params = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getAccountItem, 2)
        params.addQuery("accountId", accountId)
        // 固定查询周期 3
        params.addQuery("period", "3")
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            // The response is forwarded without any sub-code check; the presenter decides whether
            // it is a success.
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pGetAccountMsgSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetAccountMsgFailure(isServerError, errCode, strErrMsg)
            }
        })
    }
}
