/*
 * Declares the MVP contract for enabling Google authentication. The view calls the presenter, the
 * presenter calls the model, and the model reports back through the m2p callbacks, which the
 * presenter turns into p2v calls on the view.
 */
package com.evretra.bls.mine.authentication.open

import com.evretra.bls.mine.authentication.bean.AuthenticationGoogle
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

class AuthenticationOpenContract {
    interface Model : IBaseModel {
        fun p2mGoogleAuth()
    }

    interface Presenter {
        fun v2pGoogleAuth()

        fun m2pGoogleAuthSuccess(returnModel: ReturnModel?)
        fun m2pGoogleAuthFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)
    }

    interface View : IBaseView {
        fun p2vGoogleAuthSuccess(authenticationGoogle: AuthenticationGoogle)
        fun p2vGoogleAuthError(msg: String)
    }
}
