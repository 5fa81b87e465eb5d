/*
 * Passes a password change from the view to the model and maps the result back to the view. A
 * loading state is shown while the request runs and is hidden on both success and error.
 */
package com.evretra.bls.market.account.passwordChange.presenter

import com.evretra.bls.market.account.passwordChange.model.TradeAccountPasswordChangeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class TradeAccountPasswordChangePresenter(view: TradeAccountPasswordChangeMVP.IView) :
    ImpBasePresenter2<TradeAccountPasswordChangeMVP.IView>(view),
    TradeAccountPasswordChangeMVP.IPresenter {

    /**
     * Built with this presenter as its callback target, so the model's results come back to
     * m2pChangeSuccess and m2pChangeError.
     */
    val model = TradeAccountPasswordChangeModel(this)
    override fun v2pChange(
        accountId: Long,
        newPasswordType: Int,
        newPassword: String,
        oldTradePassword: String,
    ) {
        view?.p2vShowLoading()
        model.p2mChange(accountId, newPasswordType, newPassword, oldTradePassword)
    }

    override fun m2pChangeSuccess() {
        // Every view call uses ?., so a result that arrives while view is null changes nothing on
        // screen.
        view?.p2vHideLoading()
        view?.p2vChangeSuccess()
    }

    override fun m2pChangeError(errorMsg: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(errorMsg)
    }
}
