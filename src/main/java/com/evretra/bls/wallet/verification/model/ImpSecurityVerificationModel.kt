/*
 * Sends the three security-verification requests through RequestUtil.httpRequest and turns each
 * callback into a call on the presenter given at construction. A delivered response counts as a
 * success only when isNiuSuccess is set. Otherwise the server's message, or the error text from
 * onError, goes to m2pGetFail, so all three requests share one failure path. Only the validate
 * request passes onCompleted on, and that is what lets the presenter clear its loading state.
 */
package com.evretra.bls.wallet.verification.model

import com.evretra.bls.uilib.module.niu.api.BasicApi
import com.evretra.bls.uilib.module.niu.entity.ValidateBean
import com.evretra.bls.uilib.module.niu.entity.ValidateCodeInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationModel
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationPresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpSecurityVerificationModel(private val presenter: ISecurityVerificationPresenter) :ISecurityVerificationModel{

    override fun p2mGetEmailCode() {
        RequestUtil.httpRequest(BasicApi.getEmailCode(), object : BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isNiuSuccess){
                    presenter.m2pGetEmailCodeSuccess()
                }else{
                    presenter.m2pGetFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetFail(strErrMsg)
            }

            override fun onCompleted() {
            }

        })
    }

    override fun p2mGetSmsCode() {
        RequestUtil.httpRequest(BasicApi.getSmsCode(), object : BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isNiuSuccess){
                    presenter.m2pGetSmsCodeSuccess()
                }else{
                    presenter.m2pGetFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetFail(strErrMsg)
            }

            override fun onCompleted() {
            }
        })
    }

    override fun p2mValidateCode(info: ValidateCodeInfo) {
        RequestUtil.httpRequest(BasicApi.validateCode(info), object : BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isNiuSuccess){
                    // The body is parsed as ValidateBean, and only its key is passed up to
                    // m2pValidateCodeSuccess.
                    val dataModel = BLJsonUtils.fromJson(returnModel.bodyMessage, ValidateBean::class.java)
                    presenter.m2pValidateCodeSuccess(dataModel.key)
                }else{
                    presenter.m2pGetFail(returnModel.message)
                }
            }

            override fun onCompleted() {
                // This is the only onCompleted in this class that reaches the presenter. It leads
                // to p2vHideLoading, which pairs with the p2vShowLoading the presenter calls
                // before p2mValidateCode.
                presenter.m2pValidateCodeCompleted()
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Only the text is passed on; errCode and isServerError are dropped. The view
                // therefore shows transport errors the same way as a rejected code.
                presenter.m2pGetFail(strErrMsg)
            }
        })
    }
}
