/*
 * Declares the password change contract: the view calls v2pChange on the presenter, the presenter
 * forwards it to p2mChange on the model, and the model answers through m2pChangeSuccess or
 * m2pChangeError.
 */
package com.evretra.bls.market.account.password.presenter

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountPasswordChangeMVP {
    interface IView : IBaseView {
        fun p2vChangeSuccess()
    }

    interface IModel : IBaseModel {
        fun p2mChange(accountId: Long, newPasswordType: Int, newPassword: String, oldTradePassword: String)
    }

    interface IPresenter : IBasePresenter {
        fun m2pChangeSuccess()
        fun m2pChangeError(errorMsg: String)
        fun v2pChange(accountId: Long, newPasswordType: Int, newPassword: String, oldTradePassword: String)
    }
}
