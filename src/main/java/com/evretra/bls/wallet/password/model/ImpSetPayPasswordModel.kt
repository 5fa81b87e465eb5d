/*
 * Sends the set and verify requests through RequestUtil.httpRequest and routes every outcome to
 * the presenter passed in at construction. On a response, isNiuSuccess separates success from a
 * server-side rejection, and transport failures arrive in onError. Setting a password reports both
 * kinds of failure through one fail callback. Verification splits them into separate fail and
 * error callbacks. The onCompleted overrides only delegate to super.
 */
package com.evretra.bls.wallet.password.model

import com.evretra.bls.uilib.module.niu.api.SettingApi
import com.evretra.bls.uilib.module.niu.entity.SetPayPasswordInfo
import com.evretra.bls.uilib.module.niu.entity.ValidateBean
import com.evretra.bls.uilib.module.niu.entity.VerifyPayPasswordInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordModel
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordPresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpSetPayPasswordModel(private val presenter: ISetPayPasswordPresenter) : ISetPayPasswordModel {

    override fun p2mSetPassword(info: SetPayPasswordInfo) {
        RequestUtil.httpRequest(SettingApi.setUserPayPassword(info), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // A response with isNiuSuccess false counts as a rejection and passes the server's
                // message to the presenter.
                if (returnModel.isNiuSuccess)
                    presenter.m2pSetPasswordSuccess()
                else presenter.m2pSetPasswordFail(returnModel.message)
            }

            // Transport errors share the rejection callback here, so the presenter sees only the
            // error text.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pSetPasswordFail(strErrMsg)
            }

            override fun onCompleted() {
                super.onCompleted()
            }
        })
    }

    override fun p2mVerifyPayPassword(info: VerifyPayPasswordInfo) {

        RequestUtil.httpRequest(SettingApi.verifyUserPayPwd(info), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess) {
                    // The body is parsed as ValidateBean, and only its key is passed on to the
                    // presenter.
                    val validateBean = BLJsonUtils.fromJson(returnModel.bodyMessage, ValidateBean::class.java)
                    presenter.m2pVerifyPayPasswordSuccess(validateBean.key)
                } else {
                    presenter.m2pVerifyPayPasswordFail(returnModel.message)
                }
            }

            // Verification errors use their own callback, unlike setting, so the presenter can
            // tell a failed request from a wrong password.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pVerifyPayPasswordError(strErrMsg)
            }

            override fun onCompleted() {
                super.onCompleted()
            }
        })
    }
}
