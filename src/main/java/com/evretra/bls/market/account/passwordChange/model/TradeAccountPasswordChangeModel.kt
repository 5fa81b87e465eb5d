/*
 * Sends a request to change a trading account password and reports the result to the presenter
 * that owns this model. p2mChange builds the request from the login user id, added as a verify
 * field, and a JSON body. The callback sends a sub-code success to m2pChangeSuccess and every
 * other outcome to m2pChangeError.
 */
package com.evretra.bls.market.account.passwordChange.model

import com.evretra.bls.market.account.passwordChange.presenter.TradeAccountPasswordChangeMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountPasswordChangeModel(private val presenter: TradeAccountPasswordChangeMVP.IPresenter) :
    TradeAccountPasswordChangeMVP.IModel {

    override fun p2mChange(
        accountId: Long,
        newPasswordType: Int,
        newPassword: String,
        oldTradePassword: String,
    ) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.passwordUpdate, 1)
        // Falls back to 0 when there is no login model or uid, so the "cuid" verify field is
        // always added.
        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        param.addVerify("cuid", cuid.toString())
        // Only the new password is MD5-hashed here, through BLEncryptUtils.getMd5.
        // oldTradePassword goes into the body exactly as it was passed in.
        val body = mapOf(
            "accountId" to accountId,
            "newPasswordType" to newPasswordType,
            "newPassword" to BLEncryptUtils.getMd5(newPassword),
            "oldTradePassword" to oldTradePassword
        ).toJson()
        param.addBody(body)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pChangeSuccess()
                } else {
                    // A reply that arrives but fails isSubCodeSuccess is reported with the
                    // server's own message.
                    presenter.m2pChangeError(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When the message is null, the error code becomes the text. For example, errCode
                // 500 gives "500".
                presenter.m2pChangeError(strErrMsg ?: errCode.toString())
            }
        })


    }

}
