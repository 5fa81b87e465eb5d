/*
 * Defines the model step that takes the built confirm-login info and submits it.
 */
package com.evretra.bls.mine.login.scan.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo

/**
 * 扫码登录--M层
 */
interface ILoginByScanModel : IBaseModel {
    fun p2mLogin(info: ConfirmQrLoginInfo)
}
