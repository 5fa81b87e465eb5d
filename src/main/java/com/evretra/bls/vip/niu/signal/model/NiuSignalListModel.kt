/*
 * Fetches signal-source trading accounts from the signal account list endpoint and hands the
 * results to the presenter given at construction. Each request sends its parameters as query
 * strings. A successful body is parsed into NiuSignalListBodyMessageBean and passed to the
 * presenter's success method. A failing sub-code or a transport error goes to the matching failure
 * method instead. The general fetch takes sort, period and page from the caller, while the VIP
 * fetch sends only fixed values.
 */
package com.evretra.bls.vip.niu.signal.model

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.niu.signal.contract.NiuSignalListContract
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 查看排行榜列表model
 */
class NiuSignalListModel(private val presenter: NiuSignalListContract.IPresenter) : NiuSignalListContract.IModel {

    override fun p2mGetData(orderBy: Int, period: Int, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getSignalAccountList, 2)
        param.addQuery("orderBy", orderBy.toString())
        param.addQuery("period", period.toString())
        param.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20 here and in the VIP request, whatever page is asked for.
        param.addQuery("pageSize", "20")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val bodyMessage = BLJsonUtils.fromJson(returnModel.bodyMessage, NiuSignalListBodyMessageBean::class.java) as NiuSignalListBodyMessageBean
                    presenter.m2pGetDataSuccess(bodyMessage)
                } else {
                    // A reply that arrived but whose sub-code is not a success is reported with
                    // isServerError false and the server's own message.
                    presenter.m2pGetDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // With no error text, the code becomes the message, so errCode 404 with a null
                // message reaches the presenter as "404".
                presenter.m2pGetDataFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mGetVipData() {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getSignalAccountList, 2)
        // Only this request sends type, and it always asks for the first page with orderBy 2 and
        // period 0.
        param.addQuery("type", "1")
        param.addQuery("orderBy", "2")
        param.addQuery("period", "0")
        param.addQuery("pageIndex", "1")
        param.addQuery("pageSize", "20")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val bodyMessage = BLJsonUtils.fromJson(returnModel.bodyMessage, NiuSignalListBodyMessageBean::class.java) as NiuSignalListBodyMessageBean
                    presenter.m2pGetVipDataSuccess(bodyMessage)
                } else {
                    presenter.m2pGetVipDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetVipDataFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }
}
