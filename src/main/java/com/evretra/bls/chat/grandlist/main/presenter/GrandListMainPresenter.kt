/*
 * Passes the view's account-list request to a GrandListMainModel, which is built with this
 * presenter as its callback, then sends the model's result back to the view. On success the list
 * is handed on unchanged. On failure the message is shown first, and then the kind of error is
 * reported.
 */
package com.evretra.bls.chat.grandlist.main.presenter

import com.evretra.bls.chat.grandlist.main.contract.GrandListMainContract
import com.evretra.bls.chat.grandlist.main.model.GrandListMainModel
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class GrandListMainPresenter(
    view: GrandListMainContract.View
) : ImpBasePresenter2<GrandListMainContract.View?>(view), GrandListMainContract.Presenter {

    private val model = GrandListMainModel(this)

    override fun v2pGetUserAccountList(userId: String) {
        model.p2mGetUserAccountList(userId)
    }

    override fun m2pGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>) {
        view?.p2vGetUserAccountListSuccess(accountList)
    }

    /**
     * The message goes to the view before the failure call, so the view can switch its state
     * layout to the matching error using isServerError.
     */
    override fun m2pGetUserAccountListFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetUserAccountListFail(isServerError)
    }

}
