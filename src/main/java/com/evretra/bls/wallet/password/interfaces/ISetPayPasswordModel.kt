/*
 * Declares the two requests the presenter asks for, setting a pay password and verifying one.
 * Results come back through presenter callbacks, not return values.
 */
package com.evretra.bls.wallet.password.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.niu.entity.SetPayPasswordInfo
import com.evretra.bls.uilib.module.niu.entity.VerifyPayPasswordInfo

interface ISetPayPasswordModel : IBaseModel {
    //修改交易密码
    fun p2mSetPassword(info: SetPayPasswordInfo)

    //验证交易密码
    fun p2mVerifyPayPassword(info: VerifyPayPasswordInfo)
}
