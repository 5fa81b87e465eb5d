/*
 * Passes the view's load request to a model it creates with itself as callback target, then
 * forwards model results to the view. Results are delivered only while isAttach() is true, so
 * responses arriving after the view detaches are dropped.
 */
package com.evretra.bls.wallet.wallet.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.wallet.wallet.interfaces.IWalletPresenter
import com.evretra.bls.wallet.wallet.interfaces.IWalletView
import com.evretra.bls.wallet.wallet.model.ImpWalletModel

class ImpWalletPresenter(private var view : IWalletView) : ImpBasePresenter(view), IWalletPresenter{
    private val model: ImpWalletModel  = ImpWalletModel(this)

    override fun v2pGetAppUserInfoByUid() {
        model.p2mGetAppUserInfoByUid()
    }

    override fun m2pGetAppUserInfoByUidSuccess(bean: UserWalletInfo) {
        if (isAttach()) {
            view.p2vGetAppUserInfoByUidSuccess(bean)
        }
    }

    /**
     * The message is shown before the view switches to its failure state.
     */
    override fun m2pGetAppUserInfoByUidFail(isServerError: Boolean, message: String) {
        if (isAttach()) {
            view.p2vShowMessage(message)
            view.p2vGetAppUserInfoByUidFail(isServerError)
        }
    }

}
