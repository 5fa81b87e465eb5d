/*
 * Defines the presenter: the view calls v2pLogin, and the model reports the outcome through the
 * m2p callbacks.
 */
package com.evretra.bls.mine.login.scan.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter

/**
 * 扫码登录 --P层
 */
interface ILoginByScanPresenter : IBasePresenter {
    fun v2pLogin(auto: Boolean, secret: String)
    fun m2pLoginSuccess()
    fun m2pLoginFail()
    fun m2pLoginError(msg: String)
}
