/*
 * Sends the phone bind or change request and fetches the user's current country, reporting each
 * result back to the presenter. The request body is built from the phone number, verification
 * code, country code and send type. A send type of 6 means a plain bind, and any other value means
 * a change that also carries a change token. On success the number is saved in two local stores
 * before the presenter is told. Failures pass along the server's message, or an empty string if
 * there is none. Voice-code results from the base class are forwarded the same way.
 */
package com.evretra.bls.mine.phoneflow.bind

import com.evretra.bls.mine.phoneflow.base.BaseSmsModel
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import org.json.JSONObject

class BindPhoneModel(presenter: BindPhoneContract.Presenter) : BaseSmsModel<BindPhoneContract.Presenter>(presenter),BindPhoneContract.Model {
    /**
     * sendType 6 gives bindType 0 with no changeToken. Any other value, for example 7, gives
     * bindType 1 with changeToken added. A null token leaves the key out, because org.json's put
     * with a null value removes the key.
     */
    override fun p2mBindPhone(phoneNumber: String, smsCode: String, countryCode: String, sendType: Int, changeToken: String?) {
        val jsonObject = JSONObject()

        val type = if (sendType == 6){
            0//绑定
        }else{
            jsonObject.put("changeToken", changeToken)
            1//更换
        }
        jsonObject.put("bindType", type)
        jsonObject.put("countryCode", countryCode)
        jsonObject.put("phoneNumber", phoneNumber)
        jsonObject.put("sendType", sendType)
        jsonObject.put("verifyCode", smsCode)

        MineApi.bindPhoneNew(jsonObject.toString(), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // The number is saved locally only after the server confirms success. A null
                // returnModel counts as a failure and reports an empty message.
                if (returnModel != null && returnModel.isSuccess){
                    LoginUtil.savePhoneNumber(phoneNumber)
                    PersonaInfoUtil.savePhone(phoneNumber)
                    presenter.m2pBindPhoneSuccess()
                }else{
                    presenter.m2pBindPhoneError(returnModel?.message ?: "")
                }
            }

            // Transport errors report strErrMsg, or an empty string if it is null. isServerError
            // and errCode are not used here.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pBindPhoneError(strErrMsg ?: "")
            }
        })
    }

    /**
     * isSuccess decides the outcome. On success the caller's message is passed on; on failure the
     * server's message is shown instead.
     */
    override fun onVoiceCodeSuccess(returnModel: ReturnModel, message: String) {
        if (returnModel.isSuccess){
            presenter.m2pSendCodeSuccess(message)
        }else{
            presenter.m2pSendCodeError(returnModel.message)
        }
    }

    override fun p2mGetLocation() {
        CommonApi.getCurrentLocation(object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val getBodyMessage = returnModel.bodyMessage
                    val countryModels = BLJsonUtils.fromJsonToList(
                        getBodyMessage,
                        CountryModel::class.java
                    )
                    // Only the first country is used. An empty or unparsable list reports a failure
                    // with no message.
                    if (!countryModels.isNullOrEmpty()) {
                        presenter.m2pGetLocationSuccess(countryModels[0])
                    } else {
                        presenter.m2pGetLocationFail(false, "")
                    }
                }else{
                    presenter.m2pGetLocationFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When strErrMsg is null, the error code is shown as text instead, for example
                // "500".
                presenter.m2pGetLocationFail(isServerError, strErrMsg?: errCode.toString())
            }
        })
    }
}
