/*
 * Sends the account-list, reconnect and subscription requests through RequestUtil and routes each
 * callback to the presenter, keeping no state of its own. Each request checks isSubCodeSuccess on
 * the returned model before treating it as a success. A non-success sub code and a transport error
 * are both reported through the presenter's error methods. The subscription request also branches
 * on specific sub codes to choose between success, a confirmation alert, an in-progress notice and
 * a failure message.
 */
package com.evretra.bls.market.account.provider.model

import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.market.account.provider.contract.TradeAccountProviderContract
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountProviderModel(val presenter: TradeAccountProviderContract.IPresenter) : TradeAccountProviderContract.IModel {
    override fun p2mGetData() {
        RequestUtil.httpRequest(HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getCurrentUserAccountList, 2), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess())
                    // The body is parsed into TradeAccountMainBean only on a successful sub code;
                    // any other sub code is reported as a non-server error (false).
                    presenter.m2pGetDataSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountMainBean::class.java))
                else presenter.m2pGetDataError(false)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }

    override fun p2mReconnectAccountCT4(accountId: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.reconnectCT4, 1)
        // The body is a map holding only the account id, serialised with toJson.
        httpRequestParam.addBody(mapOf("accountId" to accountId).toJson())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pReconnectAccountCT4Success(accountId)
                } else {
                    presenter.m2pReconnectAccountCT4Error(accountId, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // If strErrMsg is null, the error code text is used instead, e.g. errCode 500
                // gives the message "500".
                presenter.m2pReconnectAccountCT4Error(accountId, strErrMsg ?: errCode.toString())
            }
        })
    }

    //账户订阅
    override fun p2mUpdateSubPermission(accountId: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.updateSubPermission, 1)
        // isForceClose is always sent as false and operateType as 1 here; the force-close case
        // comes back to the user only through the BE00C03 alert.
        httpRequestParam.addBody(mapOf("accountId" to accountId, "isForceClose" to false, "operateType" to 1).toJson())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pUpdateSubPermissionSuccess(accountId)
                }
                //BE00C03: 该账号权限为质押给风控，若要开通实时行情通道需先强制平仓， 是否确定强制平仓？
                else when (returnModel.subCode) {
                    "BE00C05" -> {
                        // BE00C05 is handled exactly like a successful sub code.
                        presenter.m2pUpdateSubPermissionSuccess(accountId)
                    }
                    "BE00C03" -> {
                        // For BE00C03 the body is parsed into the open-condition bean and passed
                        // on for a confirmation alert instead of a failure message.
                        val model = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountOpenConditionBean::class.java)
                        presenter.m2pShowOpenSubscribeAlert(model)
                    }
                    "BE00C09" -> {
                        // A null server message becomes an empty string before it reaches the
                        // presenter.
                        presenter.m2pShowSubscribingAlert(returnModel.message ?: "")
                    }
                    else -> {
                        presenter.m2pUpdateSubPermissionFail(returnModel.message ?: "")
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUpdateSubPermissionFail(strErrMsg ?: errCode.toString())
            }
        })
    }
}
