/*
 * Performs the network calls behind the phone password reset and turns each reply into a success
 * or failure callback on the presenter. A reply whose isSuccess is false becomes a failure with
 * isServerError false and the server's message. Transport errors pass isServerError through and
 * fall back to the error code as text. The two code-sending methods share the same reply handling
 * and differ only in the MineApi call they make.
 */
package com.evretra.bls.mine.forgetPassword

import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ForgetPasswordPhoneModel(private val presenter: ForgetPasswordPhoneMVP.IPresenter) :
    ForgetPasswordPhoneMVP.IModel {

    override fun p2mGetLocation() {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // The body is parsed as a list of CountryModel and only the first entry is
                    // used; a null parse result and an empty list both fail with an empty message,
                    // which the presenter still shows.
                    BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CountryModel::class.java)
                        ?.apply {
                            if (isNotEmpty()) {
                                presenter.m2pGetLocationSuccess(get(0))
                            } else {
                                presenter.m2pGetLocationFail(false, "")
                            }
                        } ?: presenter.m2pGetLocationFail(false, "")
                } else {
                    presenter.m2pGetLocationFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null error text falls back to the code, so errCode 12 with no message is
                // reported as "12".
                presenter.m2pGetLocationFail(isServerError, strErrMsg ?: "$errCode")
            }
        })
    }

    override fun p2mSendCode(
        countryCode: String,
        phone: String,
        reqBean: SliderReqBean?,
        message: String
    ) {
        MineApi.sendMsgByType(
            countryCode,
            phone,
            1,
            "",
            reqBean,
            object : BaseSendMsgCallback() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSuccess) {
                        presenter.m2pSendCodeSuccess(getNumber(), message)
                    } else {
                        presenter.m2pSendCodeFail(false, returnModel.message)
                    }
                }

                // Plain concatenation with no separator: "44" and "7700900" give "447700900", the
                // key the presenter passes to SendMsgController.getTimeByPhone.
                override fun getNumber(): String {
                    return countryCode + phone
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    presenter.m2pSendCodeFail(isServerError, strErrMsg ?: "$errCode")
                }

            })
    }

    override fun p2mSendVoiceCode(
        countryCode: String,
        phone: String,
        reqBean: SliderReqBean?,
        message: String
    ) {
        // Same flow as p2mSendCode but through the voice-call endpoint; message and getNumber
        // behave identically.
        MineApi.sendPhoneVoiceCode(countryCode, phone, 1, reqBean, object : BaseSendMsgCallback(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    presenter.m2pSendCodeSuccess(getNumber(), message)
                } else {
                    presenter.m2pSendCodeFail(false, returnModel.message)
                }
            }

            override fun getNumber(): String {
                return countryCode + phone
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pSendCodeFail(isServerError, strErrMsg ?: "$errCode")
            }

        })
    }

    override fun p2mResetPassword(countryCode: String, phone: String, password: String, code: String) {
        val param =
            HttpRequestParam(CurLocales.instance().API.Mine.resetPasswordByPhone, 3)
        // password and confirmPassword both carry the MD5 digest of the same input, so the plain
        // password is not placed in the body and the two fields always match.
        param.addBody(
            toJson(
                mapOf(
                    "countryCode" to countryCode,
                    "phoneNumber" to phone,
                    "password" to BLEncryptUtils.getMD5(password),
                    "confirmPassword" to BLEncryptUtils.getMD5(password),
                    "vcode" to code
                )
            )
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // The server's own message is passed on as the success text.
                    presenter.m2pResetPasswordSuccess(returnModel.message)
                } else {
                    presenter.m2pResetPasswordFail(false, returnModel.message)
                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pResetPasswordFail(isServerError, strErrMsg ?: "$errCode")
            }

        })
    }
}
