/*
 * Defines the three roles of an email-code sign-in screen and the calls between them. The view
 * sends user actions to the presenter through its v2p methods. The presenter asks the model
 * through p2m methods, and the model reports back through the m2p methods. The presenter then
 * drives the view through the p2v methods.
 */
package com.evretra.bls.mine.emailregister.contract

import android.os.Bundle
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.commonlib.net.ReturnModel

interface EmailRegisterContract {

    interface View : IBaseView {
        fun p2vCountDown(down: Int);
        fun p2vShowCountDown(isShow: Boolean);
        fun p2vRegisterSuccess();
        fun p2vChangeButtonText(text: String);
        fun p2vShowTip(text: String);
    }

    interface Presenter : IBasePresenter {
        /**
         * Reads the screen's starting values; the other presenter calls use them, so it runs
         * first.
         */
        fun praseBundle(bundle: Bundle)
        fun v2pSendEmailCode(email: String?, sliderReqBean: SliderReqBean?)
        fun m2pSendCodeSuccess(email: String)
        fun m2pSendCodeFailure(strErrMsg: String?)
        fun v2pRegisterByEmail(email: String?, code: String?)
        fun m2pRegisterSuccess(returnModel: ReturnModel?)
        fun m2pRegisterError(strErrMsg: String?)
    }

    interface Model : IBaseModel {
        fun p2mSendEmailCode(type: Int, email: String, sliderReqBean: SliderReqBean?)
        /**
         * Only email and code come from the screen; the other values come from the bundle.
         */
        fun p2mRegisterByEmail(type: Int, email: String?, psd: String?, code: String?, phone: String?)
    }
}
