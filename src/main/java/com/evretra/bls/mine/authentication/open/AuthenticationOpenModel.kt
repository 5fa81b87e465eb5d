/*
 * Sends the request for Google authenticator setup data and hands its outcome to the presenter.
 * The endpoint comes from the current locale's API table. The callback passes the success result
 * or the error details to the presenter's m2p methods unchanged, with no parsing or checks done
 * here.
 */
package com.evretra.bls.mine.authentication.open

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class AuthenticationOpenModel(private val iPresenter: AuthenticationOpenPresenter) :
    AuthenticationOpenContract.Model {

    override fun p2mGoogleAuth() {
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.Mine.getGoogleAuth,
                2
            ), object : SimpleCallBack() {
                // Success here is only the callback's success path; the presenter still checks the
                // sub code before it trusts the body.
                override fun onSuccess(returnModel: ReturnModel) {
                    iPresenter.m2pGoogleAuthSuccess(returnModel)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    iPresenter.m2pGoogleAuthFail(isServerError, errCode, strErrMsg)
                }

            })
    }
}
