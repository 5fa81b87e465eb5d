/*
 * Declares the three roles of one authorization step: the view calls the presenter, the presenter
 * passes the request string to the model, and the model reports either a parsed token bean or a
 * bare failure back through the presenter to the view.
 */
package com.evretra.bls.mine.login.forthirdparty.contract

import com.evretra.bls.mine.login.forthirdparty.bean.ClientAuthorizeBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ForThirdPartyAuthConfirmContract{
    interface View :IBaseView{
        fun p2vAuthSuccess(bean: ClientAuthorizeBean)
        /**
         * Failure carries no error code or message.
         */
        fun p2vAuthFail()
    }

    interface Model :IBaseModel{
        fun p2mAuth(param: String)
    }

    interface Presenter:IBasePresenter{
        fun v2pAuth(param: String)
        fun m2pAuthSuccess(bean: ClientAuthorizeBean)
        fun m2pAuthFail()
    }

}
