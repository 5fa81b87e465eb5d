/*
 * Drives the phone password reset screen by turning view requests into model calls and showing and
 * hiding loading around them. After a code is sent, it runs a per-second resend countdown held in
 * the down field. The countdown reschedules itself on the main thread and stops once down reaches
 * zero or the view is detached.
 */
package com.evretra.bls.mine.forgetPassword

import com.evretra.bls.mine.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.module.mine.util.SendMsgController
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

class ForgetPasswordPhonePresenter(view: ForgetPasswordPhoneMVP.IView) :
    ImpBasePresenter2<ForgetPasswordPhoneMVP.IView>(view), ForgetPasswordPhoneMVP.IPresenter {

    private val model=ForgetPasswordPhoneModel(this)
    /**
     * Seconds left on the resend countdown; shared between m2pSendCodeSuccess and each countDown
     * step.
     */
    private var down=0
    override fun v2pSendCode(
        countryCode: String,
        phone: String,
        reqBean: SliderReqBean?,
        codeType: Int
    ) {
        view?.p2vShowLoading()
        // 1: SMS, 2: WhatsApp, 3: voice call
        when (codeType) {
            // Types 1 and 2 send the same request and differ only in the toast text; any other
            // value sends nothing.
            1 ->{
                model.p2mSendCode(countryCode,phone,reqBean,BLResUtils.getString(R.string.mine_toast_login_code_phone))
            }

            2 ->{
                model.p2mSendCode(countryCode,phone,reqBean,BLResUtils.getString(R.string.mine_toast_login_code_whatsApp))
            }

            3 -> {
                model.p2mSendVoiceCode(countryCode,phone,reqBean,BLResUtils.getString(R.string.mine_toast_code_phone_call))
            }
        }
    }

    override fun v2pResetPassword(countryCode: String, phone: String,password:String,code:String) {
        view?.p2vShowLoading()
        model.p2mResetPassword(countryCode,phone,password,code)
    }

    override fun v2pGetLocation() {
        // Location requests show no loading indicator, and on failure the message is shown before
        // p2vGetLocationFail is called.
        model.p2mGetLocation()
    }

    override fun m2pGetLocationSuccess(countryModel: CountryModel) {
        view?.p2vGetLocationSuccess(countryModel)
    }

    override fun m2pGetLocationFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetLocationFail(isServerError)
    }


    override fun m2pSendCodeSuccess(number: String, message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
        // The starting count comes from SendMsgController for the joined country code and phone; a
        // result of 0 makes countDown hide the countdown at once.
        down = SendMsgController.getInstance().getTimeByPhone(number)
        view?.p2vCountDown(down)
        view?.p2vShowCountDown(true)
        countDown()
    }

    private fun countDown(){
        if (!isAttach()){
            return
        }
        // Example: starting at 3, the view sees 3, then 2, 1 and 0 one second apart, after which
        // this branch shows 0 again and hides the countdown.
        if (down==0){
            view?.p2vCountDown(down)
            view?.p2vShowCountDown(false)
            return
        }
        // The callback re-checks attachment because the view may detach during the one-second
        // delay; down is still decremented even then.
        SimpleTask.postDelayed2MainUIThread ({
           down--
            if (isAttach()){
                view?.p2vCountDown(down)
                countDown()
            }

        },1000)

    }

    override fun m2pSendCodeFail(isServerError: Boolean, message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    override fun m2pResetPasswordSuccess(message:String){
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
        view?.p2vResetPasswordSuccess()
        PersonaInfoUtil.saveHasPassword(1)
    }

    override fun m2pResetPasswordFail(isServerError: Boolean, message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
