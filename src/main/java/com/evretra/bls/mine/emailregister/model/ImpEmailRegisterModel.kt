/*
 * Turns the presenter's two requests into MineApi calls and sends each outcome back to the
 * presenter passed in at construction. For sending a code, the model itself decides success: only
 * a response whose subCode equals the string form of 1000000 counts, and any other response or
 * transport error becomes a failure. For registering, it forwards every response unchecked and
 * leaves the check to the presenter.
 */
package com.evretra.bls.mine.emailregister.model

import com.evretra.bls.mine.emailregister.contract.EmailRegisterContract
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class ImpEmailRegisterModel(private val iPresenter: EmailRegisterContract.Presenter) :
    EmailRegisterContract.Model {
    override fun p2mSendEmailCode(type: Int, email: String, sliderReqBean: SliderReqBean?) {
        MineApi.sendEmailMsg(email, type, sliderReqBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A response can arrive through onSuccess yet still be a failure, in which case
                // its server message is shown.
                if (StringUtil.isEquals(returnModel.subCode, 1000000.toString())) {
                    iPresenter.m2pSendCodeSuccess(email)
                } else {
                    iPresenter.m2pSendCodeFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pSendCodeFailure(strErrMsg)
            }
        })
    }

    override fun p2mRegisterByEmail(
        type: Int,
        email: String?,
        psd: String?,
        code: String?,
        phone: String?
    ) {
        // MineApi takes phone before code and psd, so the arguments follow the API's order, not
        // this method's.
        MineApi.postLoginByVerify(type, email, phone, code, psd, object : SimpleCallBack() {
            // The subCode is not checked here; m2pRegisterSuccess does it.
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pRegisterSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pRegisterError(strErrMsg)
            }
        })
    }

}
