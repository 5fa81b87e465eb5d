/*
 * Sends two trading-account requests, amount add and password reset, as JSON bodies through
 * RequestUtil. Results go to the presenter given at construction. Each response leads to one
 * presenter callback. Transport errors and failing sub-codes go to error callbacks. In amount add,
 * one sub-code is routed to a password-error callback that carries the accountId. The class holds
 * no state besides the presenter.
 */
package com.evretra.bls.market.account.deposit.model

import com.evretra.commonlib.utils.json.BvGsonParse
import com.evretra.bls.market.account.deposit.presenter.TradeAccountDepositMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountDepositModel(private val presenter: TradeAccountDepositMVP.IPresenter) :
    TradeAccountDepositMVP.IModel {

    override fun p2mAmountAdd(
        ct4Token: String,
        accountId: Long,
        amount: Double,
        currency: String,
        password: String
    ) {
        // The endpoint is read from CurLocales.instance() each time this runs, so it follows
        // whatever API config is current at that moment.
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.amountAdd,
            1
        ).apply {
            // Only the password is changed before sending: it is MD5-hashed with BLEncryptUtils.
            // accountId and amount are serialized as numbers.
            addBody(
                BvGsonParse.GSON.toJson(
                    mapOf(
                        "ct4Token" to ct4Token,
                        "accountId" to accountId,
                        "amount" to amount,
                        "currency" to currency,
                        "password" to BLEncryptUtils.getMd5(password)
                    )
                )
            )
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            // With no message, the error code becomes the text; for example, errCode 500 with a
            // null message gives "500".
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pAmountAddError(strErrMsg ?: errCode.toString())
            }

            override fun onSuccess(returnModel: ReturnModel) {
                // A successful HTTP response is not enough on its own; the sub-code decides which
                // callback is used.
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pAmountAddSuccess(returnModel.message)
                } else {
                    // Any other failing sub-code passes the server's message to the general error
                    // callback.
                    if (returnModel.subCode == "BA00C01") {
                        // 密码错误
                        presenter.m2pAmountAddPasswordError(accountId)
                    } else {
                        // 其他错误
                        presenter.m2pAmountAddError(returnModel.message)
                    }
                }
            }
        })
    }

    override fun p2mPasswordReset(accountId: Long) {
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.passwordReset,
            1
        )
        // When there is no login mode or uid, this falls back to 0, so the request is still sent
        // with cuid "0".
        val fxchatUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        param.addVerify("cuid", fxchatUid.toString())
        // The body carries only accountId; no password or token is sent for the reset.
        param.addBody(BvGsonParse.GSON.toJson(mapOf("accountId" to accountId)))
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // Every double quote is removed from bodyMessage, so a JSON string body such
                    // as "abc123" with its quotes arrives as abc123.
                    presenter.m2pPasswordResetSuccess(
                        returnModel.bodyMessage.replace("\"", "")
                    )
                } else {
                    presenter.m2pPasswordResetError(returnModel.message)
                }
            }

            // Uses the same fallback as amount add: the error code as text when there is no
            // message.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pPasswordResetError(strErrMsg ?: errCode.toString())
            }
        })

    }
}
