/*
 * Connects the deposit view to a TradeAccountDepositModel that it creates itself. It passes
 * requests down to the model and maps each model callback onto view updates. Every view call goes
 * through getView() with a safe call, so a callback that arrives while getView() returns null is
 * dropped.
 */
package com.evretra.bls.market.account.deposit.presenter

import com.evretra.bls.market.account.deposit.model.TradeAccountDepositModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class TradeAccountDepositPresenter(view: TradeAccountDepositMVP.IView) :
    ImpBasePresenter2<TradeAccountDepositMVP.IView?>(view), TradeAccountDepositMVP.IPresenter {

    val model = TradeAccountDepositModel(this)

    override fun v2pAmountAdd(
        ct4Token: String,
        accountId: Long,
        amount: Double,
        currency: String,
        password: String
    ) {
        // Loading is shown before the request so that each amount-add result handler below can
        // hide it again.
        getView()?.p2vShowLoading()
        model.p2mAmountAdd(ct4Token, accountId, amount, currency, password)
    }

    override fun v2pPasswordReset(accountId: Long) {
        model.p2mPasswordReset(accountId)
    }

    override fun m2pAmountAddSuccess(msg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
        getView()?.p2vAmountAddSuccess()
    }

    override fun m2pAmountAddError(errorMsg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }
    override fun m2pAmountAddPasswordError(accountId: Long) {
        getView()?.p2vHideLoading()
        // No message is shown here; the view gets the account id instead and decides how to react.
        getView()?.p2vAmountAddPasswordError(accountId)

    }

    override fun m2pPasswordResetSuccess(newPassword: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vPasswordResetSuccess(newPassword)
    }
    override fun m2pPasswordResetError(errorMsg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }
}
