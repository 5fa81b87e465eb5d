/*
 * Sends the second-factor login request and routes each outcome to AuthenticationInputPresenter.
 */
package com.evretra.bls.mine.authentication.input

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class AuthenticationInputModel(private val iPresenter: AuthenticationInputPresenter) :
        AuthenticationInputContract.Model {

    override fun v2mDoubleCode(requestData: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Mine.loginByDoubleAuth, 1)
        // The JSON string built by the presenter is encrypted with AesUtils.getEnCodeByPost and
        // becomes the request body.
        param.addBody(AesUtils.getEnCodeByPost(requestData))
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            // Every response that reaches onSuccess goes to m2pDoubleLoginSuccess, which still
            // checks the sub-code; only onError leads to m2pDoubleLoginFail.
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pDoubleLoginSuccess(returnModel = returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, message: String?) {
                // A null error message is passed on as an empty string.
                iPresenter.m2pDoubleLoginFail(message = message.orEmpty())
            }
        })
    }

}
