/*
 * Holds the phone details and send type for checking the current number, feeds the typed code to
 * PhoneVerifyModel and routes the outcome back to the view. The init block sets the send type to 7
 * and the delivery way to 1; only the delivery way changes later, through v2pSetCodeType.
 */
package com.evretra.bls.mine.phoneflow.verify

import com.evretra.bls.mine.phoneflow.base.BaseSmsPresenter
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil

/**
 * 描述：旧手机验证Presenter
 */
class PhoneVerifyPresenter(view: PhoneVerifyContract.View) : BaseSmsPresenter<PhoneVerifyContract.View>(view),
    PhoneVerifyContract.Presenter {
    private val model: PhoneVerifyContract.Model = PhoneVerifyModel(this)
    override fun getModel(): PhoneVerifyContract.Model = model

    /**
     * Defaults from PersonaInfoUtil; the activity replaces all three through v2pBindPhone during
     * initView, before any code is sent.
     */
    private var countryCode: String = "${PersonaInfoUtil.getCountryCode()}"
    private var phoneNumber: String = PersonaInfoUtil.getPhone()
    private var codeAcceptWay: Int = PersonaInfoUtil.getCodeAcceptWay()
    override fun getCountryCode() = countryCode
    override fun getPhoneNumber() = phoneNumber
    override fun getCodeAcceptWay() = codeAcceptWay

    init {
        smsSendType = 7
        setSendSmsWay(1)
    }

    override fun v2pBindPhone(countryCode: String, phoneNumber: String, codeAcceptWay: Int) {
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        this.codeAcceptWay = codeAcceptWay
    }

    override fun v2pSetCodeType(codeType: Int) {
        setSendSmsWay(codeType)
    }

    override fun v2pVerifySmsCode() {
        // p2vGetSmsCode never returns null, so this returns only when the view is gone; an empty
        // code is still submitted.
        val code = view?.p2vGetSmsCode() ?: return
        view?.p2vShowLoading()
        model.p2mVerifySmsCode(phoneNumber, code, countryCode, smsSendType)
    }

    override fun m2pVerifySuccess(data: String) {
        // Results that arrive after the view has detached are dropped; otherwise loading is hidden
        // first, then the token or message is shown.
        if (!isAttach()) return
        view?.p2vHideLoading()
        view?.p2vOnVerifyFlowSuccess(data)
    }

    override fun m2pVerifyError(message: String) {
        if (!isAttach()) return
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
