/*
 * Defines the MVP contract for binding a phone, built on the shared SMS contract. The View
 * supplies the phone number and shows the country, location results and bind success. The
 * Presenter takes v2p calls from the view and m2p results from the model, and the Model runs the
 * location lookup and the bind request. Each prefix names the call direction, so p2m means
 * presenter to model.
 */
package com.evretra.bls.mine.phoneflow.bind

import com.evretra.bls.mine.phoneflow.base.BaseSmsContract
import com.evretra.bls.uilib.module.mine.db.CountryModel

interface BindPhoneContract{
    interface View: BaseSmsContract.View{
        /**
         * 获取手机号码
         */
        fun p2vGetPhoneNumber(): String

        /**
         * 绑定手机号成功
         */
        fun p2vBindPhoneSuccess()

        /**
         * 显示选中的国家
         */
        fun p2vShowCountry(regionDisplay: String)

        /**
         * 定位成功
         */
        fun p2vGetLocationSuccess(countryModel: CountryModel)

        /**
         * 定位失败
         */
        fun p2vGetLocationFail(isServerError: Boolean)
    }

    /**
     * Location and bind outcomes come back from the model through the m2p methods. Location
     * outcomes match the View's p2vGetLocationSuccess and p2vGetLocationFail.
     */
    interface Presenter: BaseSmsContract.Presenter{
        /**
         * 初始化数据
         */
        fun v2pSetData(smsSendType : Int,changeToken: String?)

        /**
         * 应用选中的国家
         */
        fun v2pApplyCountry(model: CountryModel?)

        /**
         * 定位
         */
        fun v2pGetLocation()

        /**
         * 提交验证码
         */
        fun v2pSubmitVerifySms()

        /**
         * 更新发送方式
         */
        fun v2pSetSendSmsWay(sendSmsWay: Int)

        /**
         * 定位成功
         */
        fun m2pGetLocationSuccess(countryModel: CountryModel)

        /**
         * 定位失败
         */
        fun m2pGetLocationFail(isServerError: Boolean, message: String)

        /**
         * 绑定手机号成功
         */
        fun m2pBindPhoneSuccess()

        /**
         * 绑定手机号失败
         */
        fun m2pBindPhoneError(message: String)
    }

    interface Model: BaseSmsContract.Model{
        /**
         * 定位
         */
        fun p2mGetLocation()

        /**
         * 绑定手机号
         */
        fun p2mBindPhone(phoneNumber: String, smsCode: String, countryCode: String, sendType: Int, changeToken: String?)
    }
}
