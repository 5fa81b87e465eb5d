/*
 * Presenter contract for security verification: v2p calls come from the view, m2p calls report
 * model results such as a validated key, sent codes or failure messages.
 */
package com.evretra.bls.wallet.verification.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface ISecurityVerificationPresenter : IBasePresenter {
    fun m2pValidateCodeSuccess(key: String)
    fun m2pValidateCodeCompleted()
    fun v2pValidatePhone(code: String)
    fun v2pValidateEmail(code: String)

    fun v2pGetSmsCode()
    fun v2pGetEmailCode()

    fun m2pGetSmsCodeSuccess()
    fun m2pGetEmailCodeSuccess()

    fun m2pGetFail(msg: String)
}
