/*
 * Performs the network calls for phone sign-up and reports each outcome to the presenter given at
 * construction. The location lookup parses the reply body as a list of CountryModel and passes on
 * only the first entry. Sending the SMS goes through MineApi with a BaseSendMsgCallback. Both
 * calls turn non-success replies and transport errors into fail callbacks.
 */
package com.evretra.bls.mine.login.signUpPhone

import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class SignUpPhoneModel(presenter: SignUpPhoneMVP.IPresenter) : SignUpPhoneMVP.IModel {
    private val presenter: SignUpPhoneMVP.IPresenter = presenter

    override fun p2mGetLocation() {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // The body is read as a JSON array, and only index 0 is used even when more
                    // countries come back.
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CountryModel::class.java)
                    // A failed parse or an empty list is reported through the fail callback, with no
                    // message, since the reply carries the success text.
                    if (list != null && !list.isEmpty()) {
                        presenter.m2pGetLocationSuccess(list[0])
                    } else {
                        presenter.m2pGetLocationFail(false, "")
                    }
                } else {
                    val message = returnModel.message
                    presenter.m2pGetLocationFail(false, message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null error text is replaced by the code; for example, errCode 500 with no
                // message reports "500".
                presenter.m2pGetLocationFail(isServerError, if (strErrMsg == null) {
                    errCode.toString()
                } else {
                    strErrMsg
                })
            }
        })
    }

    override fun p2mSendLoginMsg(countryCode: String, phoneNumber: String, reqBean: SliderReqBean?) {

        MineApi.sendLoginMsg(countryCode, phoneNumber, reqBean, object : BaseSendMsgCallback() {
            // Joins the two parts with no separator; for example, "44" and "12345" give "4412345".
            override fun getNumber(): String? = countryCode + phoneNumber

            override fun onSuccess(returnModel: ReturnModel) {
                // Base callback handling runs first, before the presenter hears the result.
                super.onSuccess(returnModel)
                if (returnModel.isSuccess) {
                    presenter.m2pSendCodeSuccess()
                } else {
                    val message = returnModel.message
                    // A non-success reply is reported as a client-side failure with the server's
                    // message text.
                    presenter.m2pSendCodeFail(false, message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pSendCodeFail(isServerError, if (strErrMsg == null) {
                    errCode.toString()
                } else {
                    strErrMsg
                })
            }

            // Empty body, so nothing extra runs when the request completes.
            override fun onCompleted() {}
        })
    }
}
