/*
 * View contract that receives the loaded user wallet info, or a failure flag telling whether the
 * error came from the server.
 */
package com.evretra.bls.wallet.wallet.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo

interface IWalletView : IBaseView {
    fun p2vGetAppUserInfoByUidSuccess(bean: UserWalletInfo)
    fun p2vGetAppUserInfoByUidFail(isServerError: Boolean)
}
