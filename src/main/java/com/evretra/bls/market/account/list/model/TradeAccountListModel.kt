/*
 * Sends the network requests for the trading-account list screen and hands each outcome back to
 * the presenter. Each p2m method builds an HttpRequestParam for one tradingAccountApi endpoint.
 * Most methods add the current user's cuid as a verify field, and each then fills a JSON body or
 * query parameters before passing the request to RequestUtil.httpRequest. The callback splits
 * results three ways: a successful sub code goes to the matching m2p success method, a failed sub
 * code goes to the error or fail method, usually with the server message, and a transport error
 * goes to that same failure method. The class keeps no state besides the presenter, so the methods
 * can be called in any order.
 */
package com.evretra.bls.market.account.list.model

import com.evretra.bls.market.account.list.presenter.TradeAccountListMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The presenter is the only receiver of results; no method here returns a value directly.
 */
class TradeAccountListModel(val presenter: TradeAccountListMVP.IPresenter):TradeAccountListMVP.IModel {



    /**
     * 加载交易账户列表
     */
    override fun p2mGetData() {

        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getCurrentUserAccountList, 2)

        // With no login model or chat model the uid falls back to 0L, so the request still goes
        // out with cuid "0".
        val fxChatModel = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L

        httpRequestParam.addVerify("cuid",fxChatModel.toString())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                // Only a successful sub code counts. A reply that arrives but fails it is reported
                // as a non-server error and carries no message.
                if (result.isSubCodeSuccess) {
                    val bean = BLJsonUtils.fromJson<TradeAccountMainBean>(result.getBodyMessage(), TradeAccountMainBean::class.java)
                    presenter.m2pGetDataSuccess(bean)
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            // Transport failures forward the callback's isServerError flag unchanged.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }

    /**
     *   检查交易密码是否正确
     */
    override fun p2mPasswordVerify(accountId: Long, password: String) {

        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.passwordVerify, 1)

        // The password is hashed once, so the same digest is both sent and passed to
        // m2pPasswordVerifySuccess; the plain password is never forwarded.
        val passwordMd5 = BLEncryptUtils.getMd5(password)
        httpRequestParam.addBody(mapOf("accountId" to accountId,
                "password" to passwordMd5).toJson())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    presenter.m2pPasswordVerifySuccess(passwordMd5)
                } else {
                    presenter.m2pPasswordVerifyError(accountId, result.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When the error text is null the numeric code stands in, e.g. errCode 404 gives
                // "404".
                presenter.m2pPasswordVerifyError(accountId, strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     *   重置交易密码
     */
    override fun p2mPasswordReset(accountId: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.passwordReset, 1)
        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid",cuid.toString())
        httpRequestParam.addBody(mapOf("accountId" to accountId).toJson())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    // The body is treated as a JSON string literal and every double quote is
                    // stripped, so a quoted ab12 reaches the presenter as bare ab12.
                    presenter.m2pPasswordResetSuccess(accountId, result.getBodyMessage().replace("\"", ""))
                } else {
                    presenter.m2pPasswordResetError(result.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pPasswordResetError(strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     *  重连ct4账户
     */
    override fun p2mReconnectAccountCT4(accountId: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.reconnectCT4, 1)

        val fxChatModel = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid",fxChatModel.toString())
        // Unlike the password check, this request carries cuid as a verify field and puts only
        // accountId in the body.
        httpRequestParam.addBody(mapOf("accountId" to accountId).toJson())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    presenter.m2pReconnectAccountCT4Success(accountId)
                } else {
                    presenter.m2pReconnectAccountCT4Error(accountId, result.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pReconnectAccountCT4Error(accountId, strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     *   重连mt4账户
     */
    override fun p2mReconnectAccountMT4(accountId: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.reconnectMT4, 1)

        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        //http请求超时时间 增加到80秒
        httpRequestParam.timeout = 1000 * 80
        httpRequestParam.addVerify("cuid",cuid.toString())
        // The body repeats cuid next to accountId and adds the current time in milliseconds from
        // DateUtils.getMills.
        httpRequestParam.addBody(mapOf("cuid" to cuid, "accountId" to accountId, "timestamp" to DateUtils.getMills()).toJson())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    presenter.m2pReconnectAccountMT4Success(accountId)
                } else {
                    presenter.m2pReconnectAccountMT4Error(accountId, result.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pReconnectAccountMT4Error(accountId, strErrMsg ?: errCode.toString())
            }
        })
    }

  /**
     * 删除CT4账户
     */
    override fun p2mDeleteCT4(accountId: Long, token: String, accountNum: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.deleteCT4, 1)

        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid",cuid.toString())
        // The caller's token goes in the body as ct4Token. accountNum is not sent and is only
        // passed back to the presenter on success.
        httpRequestParam.addBody(mapOf("accountId" to accountId, "ct4Token" to token).toJson())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    presenter.m2pDeleteSuccess(accountId, accountNum)
                } else {
                    presenter.m2pDeleteFail(accountId, result.message, result.subCode)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // The numeric code is also turned into text for the sub-code argument, so both
                // failure paths give m2pDeleteFail a string.
                presenter.m2pDeleteFail(accountId, strErrMsg ?: errCode.toString(), "" + errCode)
            }
        })
    }

    /**
     * 强制删除MT4账户
     */
    override fun p2mDeleteMT4(accountId: Long, accountNum: Long) {
        // Unlike the other calls, this one sends accountId, force=true and a millisecond timestamp
        // as query parameters and has no JSON body.
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.deleteMT4, 4)
        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid",cuid.toString())
        httpRequestParam.addQuery("accountId", "$accountId")
        httpRequestParam.addQuery("force", "true")
        httpRequestParam.addQuery("timestamp", "" + DateUtils.getMills())

        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(result: ReturnModel) {
                if (result.isSubCodeSuccess) {
                    // Both delete methods report through the same m2pDeleteSuccess and
                    // m2pDeleteFail, so the presenter handles them with one pair of callbacks.
                    presenter.m2pDeleteSuccess(accountId, accountNum)
                } else {
                    presenter.m2pDeleteFail(accountId, result.message, result.subCode)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pDeleteFail(accountId, strErrMsg ?: errCode.toString(), "" + errCode)
            }
        })
    }

}
