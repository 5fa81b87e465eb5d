/*
 * Sends login verification codes by text-style message or voice call, and logs the user in with a
 * phone number and code, passing each network outcome back to the presenter. Each send method
 * registers an anonymous BaseSendMsgCallback. A response marked successful goes to
 * m2pSendCodeSuccess with the caller's message. A response not marked successful, or a transport
 * error, goes to m2pSendCodeFail. Login fills an SmsLoginBean with device, push and credential
 * data and sends it as JSON. On success it stores the parsed UserInfo before telling the
 * presenter.
 */
package com.evretra.bls.mine.login.checkCodePhone

import com.evretra.bls.mine.login.thirdlogin.verificationcode.entity.SmsLoginBean
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.push.PushUtils
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLEncryptUtils

class CheckCodePhoneModel(private val presenter: CheckCodePhoneMVP.IPresenter) :CheckCodePhoneMVP.IModel{
    /**
     * The message argument is only shown to the user on success; reqBean may be null and is handed
     * to MineApi as is.
     */
    override fun p2mSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?, message: String) {
        MineApi.sendLoginMsg(countryCode, phone, reqBean, object : BaseSendMsgCallback() {
            override fun onSuccess(returnModel: ReturnModel) {
                // The base BaseSendMsgCallback handling runs first, before the presenter learns
                // the outcome.
                super.onSuccess(returnModel)
                if (returnModel.isSuccess) {
                    presenter.m2pSendCodeSuccess(message)
                } else {
                    // A response that arrives but is not marked successful is reported as a
                    // non-server error, carrying the server's own message.
                    presenter.m2pSendCodeFail(false, returnModel.message)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text is given, the numeric code becomes the message, so errCode
                // 500 is shown as "500".
                presenter.m2pSendCodeFail(isServerError, strErrMsg ?: "$errCode")
            }

            // Joins the two parts with no separator, so "86" and "13800000000" give
            // "8613800000000". This is the same form the presenter uses as its SendMsgController
            // key.
            override fun getNumber(): String {
                return  countryCode + phone
            }

        })
    }

    override fun p2mSendVoiceCode(countryCode: String, phone: String, reqBean: SliderReqBean?, message: String) {
        // Result handling is the same as in p2mSendCode; only the API call differs, and it also
        // takes the fixed argument 15.
        MineApi.sendPhoneVoiceCode(countryCode, phone,15, reqBean, object : BaseSendMsgCallback() {
            override fun onSuccess(returnModel: ReturnModel) {
                super.onSuccess(returnModel)
                if (returnModel.isSuccess) {
                    presenter.m2pSendCodeSuccess(message)
                } else {
                    presenter.m2pSendCodeFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pSendCodeFail(isServerError, strErrMsg ?: "$errCode")
            }

            override fun getNumber(): String {
                return  countryCode + phone
            }
        })
    }



    override fun p2mLogin(countryCode: String, phoneNumber: String, code: String,password:String) {
        val bean = SmsLoginBean()
        bean.setType(2)
        bean.setClientType(2)
        bean.setDeviceId(EquipmentUtils.getDeviceId(BLAndroidUtils.app()))
        bean.setDeviceModel(EquipmentUtils.getSystemModel())
        bean.setCountryCode(countryCode)
        bean.setPhoneNumber(phoneNumber)
        bean.setVcode(code)
        bean.setRegId(PushUtils.getPushId())
        // Only the MD5 digest of the password goes into the bean, not the raw text.
        bean.setPassword(BLEncryptUtils.getMD5(password))
        MineApi.smsLogin(BLJsonUtils.toJson(bean), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // User info is stored before m2pLoginSuccess, so anything triggered by the
                    // success callback can already read it.
                    LoginUtil.saveUserInfo(
                            BLJsonUtils.fromJson(
                                    returnModel.bodyMessage,
                                    UserInfo::class.java
                            )
                    )
                    presenter.m2pLoginSuccess()
                } else {
                    presenter.m2pLoginFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Unlike the send-code paths, login failures drop the isServerError flag and keep
                // only the message text.
                presenter.m2pLoginFail(strErrMsg ?: "$errCode")
            }
        })
    }
}
