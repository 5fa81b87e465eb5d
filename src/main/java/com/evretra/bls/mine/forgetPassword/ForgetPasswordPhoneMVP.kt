/*
 * Declares the three contracts of the phone-based password reset screen. The presenter's v2p
 * methods start model requests, and the model answers through the m2p callbacks. The presenter
 * then forwards the results to the view through the p2v methods and the base view's loading and
 * message calls.
 */
package com.evretra.bls.mine.forgetPassword

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.CountryModel

interface ForgetPasswordPhoneMVP {
    interface IModel : IBaseModel{
        /**
         * message is not sent to the server; the model hands it back with m2pSendCodeSuccess as
         * the text to show.
         */
        fun p2mSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?,message:String)
        fun p2mSendVoiceCode(countryCode: String, phone: String, reqBean: SliderReqBean?,message:String)
        fun p2mResetPassword(countryCode: String, phone: String,password:String,code:String)
        fun p2mGetLocation()
    }

    interface IPresenter : IBasePresenter{
        /**
         * codeType selects the request: 1 and 2 go through p2mSendCode, and 3 goes through
         * p2mSendVoiceCode.
         */
        fun v2pSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?, codeType:Int)
        fun v2pResetPassword(countryCode: String, phone: String,password:String,code:String)
        fun v2pGetLocation()

        fun m2pSendCodeSuccess(number:String, message:String)
        fun m2pSendCodeFail(isServerError:Boolean, message:String)
        fun m2pResetPasswordSuccess(message:String)
        fun m2pResetPasswordFail(isServerError:Boolean,message:String)
        fun m2pGetLocationSuccess(countryModel: CountryModel)
        fun m2pGetLocationFail(isServerError:Boolean,message:String)
    }

    interface IView : IBaseView {
        fun p2vResetPasswordSuccess()
        fun p2vGetLocationSuccess(countryModel: CountryModel)
        fun p2vGetLocationFail(isServerError:Boolean)
        fun p2vShowCountDown(isShow:Boolean)
        /**
         * down is the remaining count, which the presenter lowers by one each second.
         */
        fun p2vCountDown(down:Int)
    }
}
