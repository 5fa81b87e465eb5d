/*
 * Relays calls between the view and ImpSecurityVerificationModel: v2p calls from the view go to
 * the model, and m2p callbacks from the model return to the view as p2v calls. Every m2p method
 * checks isAttach first, so a response that arrives after the view has detached is dropped. The
 * two validate entry points differ only in the number they put into ValidateCodeInfo: 1 for phone
 * and 2 for email.
 */
package com.evretra.bls.wallet.verification.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.niu.entity.ValidateCodeInfo
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationPresenter
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationView
import com.evretra.bls.wallet.verification.model.ImpSecurityVerificationModel

class ImpSecurityVerificationPresenter (view:ISecurityVerificationView):ImpBasePresenter2<ISecurityVerificationView>(view),
    ISecurityVerificationPresenter {
    /**
     * The model is built with this presenter as its callback target, so the model and the
     * presenter refer to each other.
     */
    private val model = ImpSecurityVerificationModel(this)
    override fun v2pGetEmailCode() {
        model.p2mGetEmailCode()
    }

    override fun m2pGetEmailCodeSuccess() {
        if(isAttach()){
            getView()?.p2vGetEmailCodeSuccess()
        }
    }

    override fun v2pGetSmsCode() {
        model.p2mGetSmsCode()
    }

    override fun m2pGetSmsCodeSuccess() {
        if(isAttach()){
            getView()?.p2vGetSmsCodeSuccess()
        }
    }

    override fun v2pValidatePhone(code: String) {
        getView()?.p2vShowLoading()
        val codeInfo = ValidateCodeInfo(code,1)
        model.p2mValidateCode(codeInfo)
    }

    override fun v2pValidateEmail(code: String) {
        getView()?.p2vShowLoading()
        val codeInfo = ValidateCodeInfo(code,2)
        model.p2mValidateCode(codeInfo)
    }

    override fun m2pValidateCodeSuccess(key:String) {
        if(isAttach()){
            getView()?.p2vValidateCodeSuccess(key)
        }
    }

    override fun m2pValidateCodeCompleted() {
        if(isAttach()){
            getView()?.p2vHideLoading()
        }
    }

    override fun m2pGetFail(msg:String) {
        if(isAttach()){
            getView()?.p2vShowMessage(msg)
        }
    }
}
