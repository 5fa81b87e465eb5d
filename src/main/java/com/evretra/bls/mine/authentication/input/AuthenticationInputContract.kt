/*
 * Contract for the second-factor login screen: the view calls v2pDoubleLogin, the model sends the
 * request through v2mDoubleCode, and the presenter gets the m2p results and passes them to the
 * view through the p2v methods.
 */
package com.evretra.bls.mine.authentication.input

import android.content.Intent
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface AuthenticationInputContract {
    interface Presenter {
        fun v2pDoubleLogin(intent: Intent, googleCode: String, type: Int)
        fun m2pDoubleLoginSuccess(returnModel: ReturnModel?)
        fun m2pDoubleLoginFail(message: String)
    }

    interface View : IBaseView {
        fun p2vDoubleLoginSuccess()
        fun p2vDoubleLoginFail()
    }

    interface Model : IBaseModel {
        fun v2mDoubleCode(requestData: String)
    }
}
