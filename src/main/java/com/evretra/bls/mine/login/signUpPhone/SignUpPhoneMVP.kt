/*
 * Declares the model, presenter and view contracts for phone sign-up. The view asks the presenter
 * for the current country or to send a verification SMS, and the presenter forwards each request
 * to the model. The model answers through the m2p callbacks, which the presenter turns into p2v
 * calls. Failures carry an isServerError flag and a message.
 */
package com.evretra.bls.mine.login.signUpPhone

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.CountryModel

interface SignUpPhoneMVP {
    // M层
    interface IModel : IBaseModel {
        /**
         * 当前国家
         */
        fun p2mGetLocation()

        /**
         *发送手机注册验证码
         */
        fun p2mSendLoginMsg( countryCode: String,  phoneNumber: String, reqBean: SliderReqBean?)
    }
    // P层

    interface IPresenter : IBasePresenter {
        /**
         * 当前国家
         */
        fun v2pGetLocation()

        /**
         *发送手机注册验证码
         */
        fun v2pSendLoginMsg( countryCode: String,  phoneNumber: String, reqBean: SliderReqBean?)
        /**
         *成功获取位置
         */
        fun m2pGetLocationSuccess(countryModel: CountryModel)

        /**
         * 获取位置失败
         */
         fun m2pGetLocationFail(isServerError: Boolean, message: String)
        /**
         *发送短信成功
         */
        fun m2pSendCodeSuccess()

        /**
         * 发送短信失败
         */
        fun m2pSendCodeFail(isServerError: Boolean, message: String)
    }
    // V层
    interface IView : IBaseView {
        /**
         *成功获取位置
         */
        fun p2vGetLocationSuccess(countryModel: CountryModel)

        /**
         * Receives only the flag; the presenter passes the message to the view separately through
         * p2vShowMessage.
         */
        fun p2vGetLocationFail(isServerError: Boolean)
        /**
         *发送短信成功
         */
        fun p2vSendCodeSuccess()
    }
}
