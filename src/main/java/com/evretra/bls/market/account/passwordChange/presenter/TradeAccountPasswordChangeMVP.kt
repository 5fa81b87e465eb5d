/*
 * Declares the contracts that link the password change screen, its presenter and its model. The
 * view starts a change through IPresenter.v2pChange, and the presenter forwards it to
 * IModel.p2mChange. The model answers through m2pChangeSuccess or m2pChangeError, and the view
 * receives p2vChangeSuccess.
 */
package com.evretra.bls.market.account.passwordChange.presenter

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountPasswordChangeMVP {

    interface IPresenter : IBasePresenter {

        fun v2pChange(accountId: Long, newPasswordType: Int, newPassword: String, oldTradePassword: String)

        fun m2pChangeSuccess()

        fun m2pChangeError(errorMsg: String)
    }

    interface IModel : IBaseModel {

        fun p2mChange(accountId: Long, newPasswordType: Int, newPassword: String, oldTradePassword: String)
    }

    interface IView : IBaseView {

        fun p2vChangeSuccess()
    }
}
