/*
 * Sets out the calls for loading a user's account list: the view calls v2p, the presenter asks the
 * model through p2m, and the model answers through an m2p success or failure. The view's failure
 * callback takes only isServerError, so any message stops at the presenter.
 */
package com.evretra.bls.chat.grandlist.main.contract

import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface GrandListMainContract {

    interface View : IBaseView {
        fun p2vGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>)
        fun p2vGetUserAccountListFail(isServerError: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetUserAccountList(userId: String)
        fun m2pGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>)
        fun m2pGetUserAccountListFail(isServerError: Boolean, message: String)
    }

    interface Model : IBaseModel {
        fun p2mGetUserAccountList(userId: String)
    }

}
