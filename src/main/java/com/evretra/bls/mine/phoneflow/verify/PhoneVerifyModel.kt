/*
 * Sends the current phone, typed code, country code and send type to MineApi.validateOldPhone and
 * turns each response into exactly one presenter callback.
 */
package com.evretra.bls.mine.phoneflow.verify

import com.evretra.bls.mine.phoneflow.base.BaseSmsModel
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

/**
 * 描述：旧手机验证页
 */
class PhoneVerifyModel(presenter: PhoneVerifyContract.Presenter) : BaseSmsModel<PhoneVerifyContract.Presenter>(presenter),
    PhoneVerifyContract.Model {

    override fun p2mVerifySmsCode(phoneNumber: String, smsCode: String, countryCode: String, sendType: Int) {
        MineApi.validateOldPhone(phoneNumber, smsCode, countryCode, sendType, object : SimpleCallBack() {
            override fun onSuccess(data: ReturnModel?) {
                // Only subCode "1000000" counts as success, and its bodyMessage is handed on as
                // the change token; any other subCode, or a null response, reports the message,
                // which is empty when data is null.
                if (data != null && data.subCode == "1000000") {
                    presenter.m2pVerifySuccess(data.bodyMessage)
                    return
                }
                presenter.m2pVerifyError(data?.message.orEmpty())
            }

            // Transport or server failures pass only the message text on; a null message becomes
            // an empty string.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pVerifyError(strErrMsg.orEmpty())
            }
        })
    }
}
