/*
 * Presenter contract in which the view asks for user wallet info through v2p and the model answers
 * through the m2p success or failure callbacks.
 */
package com.evretra.bls.wallet.wallet.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo

interface IWalletPresenter : IBasePresenter {
    fun v2pGetAppUserInfoByUid()
    fun m2pGetAppUserInfoByUidSuccess(bean: UserWalletInfo)
    fun m2pGetAppUserInfoByUidFail(isServerError: Boolean, message: String)
}
