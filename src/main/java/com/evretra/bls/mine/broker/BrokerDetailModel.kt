/*
 * Sends the broker account HTTP requests and returns each outcome to the presenter it was built
 * with. Every method builds an HttpRequestParam from an endpoint in the current locale's API set
 * and adds query or body data. It then passes a callback whose onSuccess and onError call the
 * matching m2p presenter method. The presenter reference is the only state held, and results
 * arrive only through those callbacks.
 */
package com.evretra.bls.mine.broker

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import org.json.JSONException
import org.json.JSONObject

class BrokerDetailModel(presenter: BrokerDetailPresenter) : BrokerDetailContract.Model {
    private val presenter = presenter

    /**
     * This endpoint takes no broker id, and the presenter chooses it only when brokerId is 2.
     */
    override fun p2mUnbindAccount() {
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.unbindBeeMarketsAccount,
            1
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                presenter.m2pUnbindSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUnbindError(isServerError, errCode, strErrMsg)
            }

        })
    }

    override fun p2mUnbindThirdPartAccount(brokerId: Long) {
        val param = HttpRequestParam(
                CurLocales.instance().API.tradingAccountApi.unbindThirdPartAccount,
                1
        )
        // The broker id goes as a query string. Success and failure use the same presenter
        // callbacks as p2mUnbindAccount, so the presenter cannot tell which endpoint answered.
        param.addQuery("brokerId",brokerId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                presenter.m2pUnbindSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUnbindError(isServerError, errCode, strErrMsg)
            }

        })
    }

    override fun p2mQuerySdkBrokerDetail(brokerId: Long) {
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.getSdkBrokerDetail,
            2
        )
        param.addQuery("brokerId",brokerId.toString())
        // filterRule is a fixed value and not a broker filter, so the presenter picks out the
        // entries whose brokerId matches.
        param.addQuery("filterRule","3")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                presenter.m2pQuerySdkBrokerSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pQuerySdkBrokerDetailError(isServerError, errCode, strErrMsg)
            }

        })
    }

    @Throws(JSONException::class)
    override fun p2mSyncBeeMarkets(data: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.syncBeeMarketsAccount,
            1
        )
        val uiaModel=LoginUtil.getUiaMode()
        val fxchatModel = uiaModel?.fxchatModel
        // If there is no login model or no fxchat data, the value is 0, and the request is still
        // sent with cuid 0.
        val fxchatUid = fxchatModel?.fxchatUid ?: 0L
        // A malformed data string throws JSONException here, before any request is made. put
        // replaces any cuid already present, so data {"a":1} with uid 42 is sent as
        // {"a":1,"cuid":42}.
        val jsonObject = JSONObject(data)
        jsonObject.put("cuid", fxchatUid)

        param.addBody(jsonObject.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                presenter.m2pSyncBeeMarketsSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pSyncBeeMarketsError(isServerError, errCode, strErrMsg)
            }

        })
    }
}
