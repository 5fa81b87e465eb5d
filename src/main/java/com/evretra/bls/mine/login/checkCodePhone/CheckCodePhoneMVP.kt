/*
 * Declares the view, model and presenter contracts for the phone verification-code login. The
 * prefix of each method marks the direction of the call: CheckCodePhoneActivity implements the p2v
 * methods and calls the v2p ones.
 */
package com.evretra.bls.mine.login.checkCodePhone

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean

interface CheckCodePhoneMVP {


    interface IView : IBaseView {

        fun p2vLoginSuccess()

        /**
         * 倒计时
         */
        fun p2vCountDown(down: Int)

        /**
         * In CheckCodePhoneActivity, true shows the countdown in place of the get-code button and
         * false restores the button.
         */
        fun p2vShowCountDown(isShow: Boolean)

    }


    /**
     * Every method returns Unit, so outcomes cannot come back as return values and must reach the
     * presenter some other way.
     */
    interface IModel : IBaseModel{
        /**
         * 登录
         */
        fun p2mLogin(countryCode: String, phoneNumber: String, code: String, password: String)

        /**
         * 发送短信验证码
         */
        fun p2mSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?, message: String)

        /**
         * 发送语音验证码
         */
        fun p2mSendVoiceCode(countryCode: String, phone: String, reqBean: SliderReqBean?, message: String)
    }


    /**
     * The codeType values match what the activity sets: 1 for text message, 2 for WhatsApp voice
     * and 3 for a voice call. IModel instead splits sending into separate text and voice methods.
     */
    interface IPresenter : IBasePresenter {
        /**
         * 展示倒计时
         */
        fun v2pDownCode(countryCode: String, phone: String)

        /**
         * 登录
         */
        fun v2pLogin(countryCode: String, phoneNumber: String, code: String, password: String)

        /**
         * 发送验证码
         * codeType 1-短信 2-语音-whatsapp 3-语音-通话
         */
        fun v2pSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?, codeType: Int)


        fun m2pLoginSuccess()

        fun m2pLoginFail(message: String)

        fun m2pSendCodeSuccess(message: String)

        fun m2pSendCodeFail(isServerError: Boolean, message: String)


    }
}
