/*
 * MVP roles for checking the current phone: the view gives the typed code and gets the success
 * token, the presenter takes phone details and delivery way, and the model submits the check and
 * reports back through the m2p calls.
 */
package com.evretra.bls.mine.phoneflow.verify

import com.evretra.bls.mine.phoneflow.base.BaseSmsContract

/**
 * 描述：旧手机验证contract
 */
interface PhoneVerifyContract {

    interface View : BaseSmsContract.View {
        fun p2vOnVerifyFlowSuccess(changeToken: String)
    }

    interface Presenter : BaseSmsContract.Presenter {
        fun v2pBindPhone(countryCode: String, phoneNumber: String, codeAcceptWay: Int)
        fun v2pSetCodeType(codeType: Int)
        fun v2pVerifySmsCode()

        fun m2pVerifySuccess(data: String)
        fun m2pVerifyError(message: String)
    }

    interface Model : BaseSmsContract.Model {
        fun p2mVerifySmsCode(phoneNumber: String, smsCode: String, countryCode: String, sendType: Int)
    }
}
