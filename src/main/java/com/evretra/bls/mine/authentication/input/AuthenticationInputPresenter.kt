/*
 * Builds the second-factor login request and handles its result. v2pDoubleLogin fills an
 * AuthenticationLoginBean with client type 2, device id and model, the code, the type and the
 * intent's token. It then turns the bean into JSON and hands it to AuthenticationInputModel. The
 * model's callbacks hide loading first, and a success sub-code saves the returned user info before
 * the view is told.
 */
package com.evretra.bls.mine.authentication.input

import android.content.Intent
import android.os.Bundle
import com.evretra.bls.mine.authentication.bean.AuthenticationLoginBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils

class AuthenticationInputPresenter(view: AuthenticationInputContract.View) :
        ImpBasePresenter2<AuthenticationInputContract.View>(view),
        AuthenticationInputContract.Presenter {

    private val iModel = AuthenticationInputModel(this)

    override fun v2pDoubleLogin(intent: Intent, googleCode: String, type: Int) {
        val extras: Bundle? = intent.extras
        // If the extras bundle or the action_data key is missing, token stays null in the request.
        val token: String? = extras?.getString("action_data")
        val model = AuthenticationLoginBean().apply {
            this.clientType = 2
            this.deviceId = EquipmentUtils.getDeviceId(BLAndroidUtils.app())
            this.deviceModel = EquipmentUtils.getSystemModel()
            val inputCode: String = googleCode.trim()
            // Backup codes are sent encrypted, verification codes as typed
            this.code = if (type == 2) AesUtils.getEnCodeByGet(inputCode) else inputCode
            this.type = type
            this.token = token
        }
        view?.p2vShowLoading()
        val bodyRequest = BLJsonUtils.toJson(model)
        iModel.v2mDoubleCode(bodyRequest)
    }

    override fun m2pDoubleLoginSuccess(returnModel: ReturnModel?) {
        view?.p2vHideLoading()
        if (returnModel.isSubCodeSuccess()) {
            // bodyMessage is parsed as UserInfo and saved before p2vDoubleLoginSuccess runs, so
            // the view acts only after the user info is stored.
            LoginUtil.saveUserInfo(
                    BLJsonUtils.fromJson(
                            returnModel?.bodyMessage,
                            UserInfo::class.java
                    )
            )
            view?.p2vDoubleLoginSuccess()
        } else
            view?.p2vDoubleLoginFail()
    }

    override fun m2pDoubleLoginFail(message: String) {
        view?.p2vHideLoading()
        // A transport failure shows only the message; p2vDoubleLoginFail is not called on this
        // path.
        view?.p2vShowMessage(message)
    }

}
