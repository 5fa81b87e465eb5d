/*
 * Links the view to the model for the Google authentication request and turns raw responses into
 * view calls. A response whose sub code passes is parsed into an AuthenticationGoogle. Any other
 * response, and any transport error, reaches the view only as a message string.
 */
package com.evretra.bls.mine.authentication.open

import com.evretra.bls.mine.authentication.bean.AuthenticationGoogle
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class AuthenticationOpenPresenter(view: AuthenticationOpenContract.View) :
    ImpBasePresenter2<AuthenticationOpenContract.View>(view),
    AuthenticationOpenContract.Presenter {

    /**
     * The model is built with this presenter, so both of its callbacks come back to this instance.
     */
    private val iModel = AuthenticationOpenModel(this)

    override fun v2pGoogleAuth() {
        iModel.p2mGoogleAuth()
    }

    override fun m2pGoogleAuthSuccess(returnModel: ReturnModel?) {
        // The body is parsed only when the sub code passes; otherwise the response message is
        // shown instead.
        if (returnModel.isSubCodeSuccess()) {
            val authenticationGoogle =
                BLJsonUtils.fromJson(returnModel?.bodyMessage, AuthenticationGoogle::class.java)

            // The view is nullable, so a result that arrives when it is null is dropped.
            view?.p2vGoogleAuthSuccess(authenticationGoogle)
        } else {
            // A null message becomes an empty string, so the view still gets an error call.
            view?.p2vGoogleAuthError(returnModel?.message ?: "")
        }
    }

    override fun m2pGoogleAuthFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // Only the message reaches the view; the server flag and the error code stop here.
        view?.p2vGoogleAuthError(strErrMsg ?: "")
    }

}
