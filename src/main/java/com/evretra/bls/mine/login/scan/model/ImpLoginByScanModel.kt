/*
 * Sends the scan-login confirmation to the server and turns the reply into a presenter callback. A
 * reply that arrives but does not report success becomes m2pLoginFail. A transport or server error
 * becomes m2pLoginError, carrying only the error message.
 */
package com.evretra.bls.mine.login.scan.model

import com.evretra.bls.mine.login.scan.interfaces.ILoginByScanModel
import com.evretra.bls.mine.login.scan.interfaces.ILoginByScanPresenter
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel

/**
 * 扫码登录M层
 */
class ImpLoginByScanModel(private val presenter: ILoginByScanPresenter) : ILoginByScanModel {
    override fun p2mLogin(info: ConfirmQrLoginInfo) {
        MineApi.postConfirmQrLogin(info, object : BlsCallBack {
            // Nothing is done here, because the success and error paths already end the loading
            // state through the presenter.
            override fun onCompleted() {
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess()) {
                    presenter.m2pLoginSuccess()
                } else {
                    presenter.m2pLoginFail()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pLoginError(strErrMsg)
            }
        })
    }
}
