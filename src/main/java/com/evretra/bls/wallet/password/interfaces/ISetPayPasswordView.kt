/*
 * Callbacks for the pay password screen: set or verify success (with the verification key),
 * showing an error count, and resetting input.
 */
package com.evretra.bls.wallet.password.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView

interface ISetPayPasswordView : IBaseView {


    fun p2vSetPasswordSuccess()

    fun p2vVerifyPayPasswordSuccess(key: String)

    fun p2vShowVerifyErrorCount(count: Int)

    fun p2vResetInput()

    fun p2vResetPassword()

}
