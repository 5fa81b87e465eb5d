/*
 * Defines the view callbacks the presenter uses once the confirm request is accepted or rejected.
 */
package com.evretra.bls.mine.login.scan.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * 扫码登录-V层
 */
interface ILoginByScanView : IBaseView {
    fun p2vLoginSuccess()
    fun p2vLoginFail()
}
