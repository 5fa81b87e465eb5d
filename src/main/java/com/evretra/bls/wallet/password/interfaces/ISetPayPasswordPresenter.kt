/*
 * The v2p methods take raw password input. The m2p methods are the callbacks
 * ImpSetPayPasswordModel invokes with each request's outcome.
 */
package com.evretra.bls.wallet.password.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface ISetPayPasswordPresenter : IBasePresenter {

    fun v2pSetPassword(password: String, passwordAgain: String, key: String)

    fun m2pSetPasswordSuccess()
    fun m2pSetPasswordFail(msg: String)


    //验证交易密码
    fun v2pVerifyPayPassword(password: String)

    fun m2pVerifyPayPasswordSuccess(key: String)

    fun m2pVerifyPayPasswordFail(msg: String)

    /**
     * The model calls this on transport errors, while server rejections go to
     * m2pVerifyPayPasswordFail.
     */
    fun m2pVerifyPayPasswordError(msg: String)

}
