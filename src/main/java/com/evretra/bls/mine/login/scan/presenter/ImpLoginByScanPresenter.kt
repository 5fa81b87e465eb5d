/*
 * Builds ConfirmQrLoginInfo from the view's request, shows loading and hands the info to the model
 * it owns. Each model callback first hides loading, then shows success, the failed state or the
 * error message. Because getView() may return null, each view call is skipped when no view is
 * attached.
 */
package com.evretra.bls.mine.login.scan.presenter

import com.evretra.bls.mine.login.scan.interfaces.ILoginByScanPresenter
import com.evretra.bls.mine.login.scan.interfaces.ILoginByScanView
import com.evretra.bls.mine.login.scan.model.ImpLoginByScanModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo

/**
扫码登录 --P层
 */
class ImpLoginByScanPresenter(view: ILoginByScanView) : ImpBasePresenter2<ILoginByScanView>(view), ILoginByScanPresenter {
    private val model = ImpLoginByScanModel(this)
    override fun v2pLogin(auto: Boolean, secret: String) {
        // The auto flag becomes 1 when true and 0 when false.
        val info = ConfirmQrLoginInfo(if (auto) 1 else 0, secret)
        getView()?.p2vShowLoading()
        model.p2mLogin(info)
    }

    override fun m2pLoginSuccess() {
        getView()?.p2vHideLoading()
        getView()?.p2vLoginSuccess()
    }

    override fun m2pLoginFail() {
        getView()?.p2vHideLoading()
        getView()?.p2vLoginFail()
    }

    override fun m2pLoginError(msg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
    }

}
