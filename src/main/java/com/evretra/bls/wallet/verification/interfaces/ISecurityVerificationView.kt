/*
 * View callbacks for security verification: a validated key and confirmation that an SMS or email
 * code was sent.
 */
package com.evretra.bls.wallet.verification.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView

interface ISecurityVerificationView : IBaseView {
    fun p2vValidateCodeSuccess(key: String)
    fun p2vGetSmsCodeSuccess()
    fun p2vGetEmailCodeSuccess()
}
