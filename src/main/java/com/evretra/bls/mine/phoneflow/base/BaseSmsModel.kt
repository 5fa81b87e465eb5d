/*
 * Sends text or voice verification codes through MineApi and relays each outcome to the presenter
 * it was built with. Both requests use a BaseSendMsgCallback whose getNumber joins country code
 * and number, the same key BaseSmsPresenter reads back from SendMsgController to size its
 * countdown. Text-code replies go whole to the presenter, which sorts them by status, while voice
 * replies are first filtered by onVoiceCodeSuccess.
 */
package com.evretra.bls.mine.phoneflow.base

import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback
import com.evretra.commonlib.net.ReturnModel

open class BaseSmsModel<PRESENTER : BaseSmsContract.Presenter>(val presenter: PRESENTER) :
    BaseSmsContract.Model {

    override fun p2mSendSmsCode(
        codeAcceptWay: Int,
        countryCode: String,
        phoneNumber: String,
        sendType: Int,
        reqBean: SliderReqBean?,
        sendMessage: String
    ) {
        MineApi.sendMsgByType(
            codeAcceptWay,
            countryCode,
            phoneNumber,
            sendType,
            "",
            reqBean,
            object : BaseSendMsgCallback() {

                // The parent onSuccess runs first; then the full reply goes to the presenter even
                // when it is not a success, so the presenter's subCode handling applies to it.
                override fun onSuccess(returnModel: ReturnModel) {
                    super.onSuccess(returnModel)
                    presenter.m2pSendCodeSuccess(returnModel, sendMessage)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // The elvis operator binds looser than plus, so a null message falls back to
                    // the error code alone as text, e.g. code 500 gives "500".
                    presenter.m2pSendCodeError(strErrMsg ?: "" + errCode)
                }

                override fun getNumber(): String {
                    return countryCode + phoneNumber
                }
            })
    }

    override fun p2mSendVoiceCode(
        countryCode: String, phone: String, sendType: Int, reqBean: SliderReqBean?,
        message: String
    ) {
        MineApi.sendPhoneVoiceCode(countryCode, phone, sendType, reqBean,
            object : BaseSendMsgCallback() {
                override fun onSuccess(returnModel: ReturnModel) {
                    super.onSuccess(returnModel)
                    onVoiceCodeSuccess(returnModel, message)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    presenter.m2pSendCodeError(strErrMsg ?: "" + errCode)
                }

                override fun getNumber(): String {
                    return countryCode + phone
                }
            })
    }

    /** 语音验证码请求成功后的回调，子类可重写扩展 */
    protected open fun onVoiceCodeSuccess(returnModel: ReturnModel, message: String) {
        // Only successful replies reach m2pSendCodeSuccess here, so the presenter's subCode cases
        // never see voice replies unless a subclass overrides this.
        if (returnModel.isSuccess) {
            presenter.m2pSendCodeSuccess(returnModel, message)
        } else {
            presenter.m2pSendCodeError(returnModel.message)
        }
    }

}
