/*
 * Carries out the slider check, the code request and the Google-auth update for closing two-factor
 * authentication, and reports each outcome to the presenter it was built with. The slider check
 * picks the phone or email variant by type and answers with m2pCheckToSlider or m2pCheckNotSlider.
 * Code sending and the Google-auth update go through MineApi, and each success or error callback
 * becomes the matching m2p success or fail call.
 */
package com.evretra.bls.mine.authentication.close

import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class AuthenticationCloseModel (private val iPresenter: AuthenticationClosePresenter)  : AuthenticationCloseContract.Model {

    override fun p2mCheckSlider(type: Int, phone: String?, code: String?) {
        // Type 1 means a phone account, checked with the phone and code; any other type uses the
        // email check, which takes neither of them.
        if (type == 1) {
            CheckSliderUtil.checkSlider(phone, code) { result ->
                if (result) {
                    iPresenter.m2pCheckToSlider()
                } else {
                    iPresenter.m2pCheckNotSlider()
                }
            }
        } else {
            CheckSliderUtil.checkSliderOfEmail(){ result ->
                if (result) {
                    iPresenter.m2pCheckToSlider()
                } else {
                    iPresenter.m2pCheckNotSlider()
                }
            }
        }
    }

    override fun p2mSendCode(type: Int, reqBean: SliderReqBean?) {
        // The slider request is null when no slider was needed, and is passed to the API as it is.
        MineApi.sendCodeByUserId(type, reqBean, object : SimpleCallBack() {
            override fun onSuccess(data: ReturnModel?) {
                iPresenter.m2pSendCodeSuccess(data)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null message is passed on as an empty string, so the presenter never
                // receives null here.
                iPresenter.m2pSendCodeFail(strErrMsg.orEmpty())
            }
        })
    }

    override fun p2mUpdateGoogleAuth(
        requestData: String,
    ) {
        // requestData is passed to the API unchanged; the caller builds it.
        MineApi.updateGoogleAuth(requestData, object : SimpleCallBack() {
            override fun onSuccess(data: ReturnModel?) {
                iPresenter.m2pUpdateGoogleAuthSuccess(data)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // The same rule applies: a null message arrives as an empty string.
                iPresenter.m2pUpdateGoogleAuthFail(strErrMsg.orEmpty())
            }
        })
    }

}
