/*
 * Sends a trading-account password change request and reports the outcome to the presenter given
 * at construction. The new password is hashed with BLEncryptUtils.getMd5, then put into a JSON
 * body with the account ID, password type and old password as passed in. RequestUtil runs the
 * request, and its callback calls exactly one of the presenter's success or error methods.
 */
package com.evretra.bls.market.account.password.model

import com.evretra.bls.market.account.password.presenter.TradeAccountPasswordChangeMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountPasswordChangeModel(private val presenter: TradeAccountPasswordChangeMVP.IPresenter) : TradeAccountPasswordChangeMVP.IModel {
    /**
     * 修改密码
     * @param accountId 账户ID
     * @param newPassword 新密码，提交前做md5
     */
    override fun p2mChange(accountId: Long, newPasswordType: Int, newPassword: String, oldTradePassword: String) {
        val url = CurLocales.instance().API.tradingAccountApi.passwordUpdate
        val httpRequestParam = HttpRequestParam(url, 1)
        val jsonMap = mapOf("accountId" to accountId, "newPasswordType" to newPasswordType, "newPassword" to BLEncryptUtils.getMd5(newPassword), "oldTradePassword" to oldTradePassword)
        httpRequestParam.addBody(jsonMap.toJson())

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A transport success still counts as a failure unless the sub-code check passes;
                // the server's message is then passed on.
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pChangeSuccess()
                } else {
                    presenter.m2pChangeError(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // With no error text the numeric code becomes the message, so errCode 500 with a
                // null message yields "500".
                presenter.m2pChangeError(strErrMsg ?: errCode.toString())
            }
        })

    }
}
