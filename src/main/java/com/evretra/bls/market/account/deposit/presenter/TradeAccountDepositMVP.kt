/*
 * Declares the contract for the deposit screen. The view calls v2p methods, and the presenter
 * forwards them to the model as p2m calls. The model answers through m2p callbacks, which the
 * presenter turns into p2v updates on the view.
 */
package com.evretra.bls.market.account.deposit.presenter

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountDepositMVP {

    interface IView : IBaseView {
        fun p2vAmountAddSuccess()
        fun p2vAmountAddPasswordError(accountId: Long)
        fun p2vPasswordResetSuccess(newPassword: String)
    }

    interface IModel : IBaseModel {
        fun p2mAmountAdd(
            ct4Token: String,
            accountId: Long,
            amount: Double,
            currency: String,
            password: String
        )

        fun p2mPasswordReset(accountId: Long)
    }

    interface IPresenter : IBasePresenter {
        fun v2pAmountAdd(
            ct4Token: String,
            accountId: Long,
            amount: Double,
            currency: String,
            password: String
        )

        fun v2pPasswordReset(accountId: Long)


        fun m2pAmountAddSuccess(msg: String)
        fun m2pAmountAddError(errorMsg: String)
        /**
         * Kept apart from m2pAmountAddError so that a wrong password is reported with the account
         * id instead of a text message.
         */
        fun m2pAmountAddPasswordError(accountId: Long)
        fun m2pPasswordResetSuccess(newPassword: String)
        fun m2pPasswordResetError(errorMsg: String)
    }
}
