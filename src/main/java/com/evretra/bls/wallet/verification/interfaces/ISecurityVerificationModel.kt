/*
 * The model side of security verification: it checks a submitted code and requests SMS or email
 * codes.
 */
package com.evretra.bls.wallet.verification.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.niu.entity.ValidateCodeInfo

interface ISecurityVerificationModel : IBaseModel {
    fun p2mValidateCode(info: ValidateCodeInfo)

    fun p2mGetSmsCode()
    fun p2mGetEmailCode()
}
