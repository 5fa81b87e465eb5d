/*
 * Connects the sign-up view to SignUpPhoneModel. View requests are forwarded unchanged, and model
 * results reach the view through getView(); each call is skipped when getView() returns null.
 * Failures show the message first and then call the view's failure hook.
 */
package com.evretra.bls.mine.login.signUpPhone

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.CountryModel

class SignUpPhonePresenter(view: SignUpPhoneMVP.IView) : ImpBasePresenter2<SignUpPhoneMVP.IView>(view), SignUpPhoneMVP.IPresenter {
    /**
     * Created with this presenter as its callback target, so model results come back through the
     * m2p methods.
     */
    private val model: SignUpPhoneModel = SignUpPhoneModel(this)

    override fun v2pGetLocation() {
        model.p2mGetLocation()
    }

    override fun v2pSendLoginMsg( countryCode: String,  phoneNumber: String, reqBean: SliderReqBean?) {
        model.p2mSendLoginMsg(countryCode, phoneNumber, reqBean)
    }

    override fun m2pGetLocationSuccess(countryModel: CountryModel) {
        getView()?.p2vGetLocationSuccess(countryModel)
    }

    override fun m2pGetLocationFail(isServerError: Boolean, message: String) {
        // The message can be an empty string when the location list came back empty, and it is
        // shown as is.
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetLocationFail(isServerError)
    }

    override fun m2pSendCodeSuccess() {
        getView()?.p2vSendCodeSuccess()
    }

    override fun m2pSendCodeFail(isServerError: Boolean, message: String) {
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetLocationFail(isServerError)
    }
}
