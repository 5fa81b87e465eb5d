/*
 * Drives the phone-code login screen. It toggles loading, picks the code delivery channel,
 * forwards requests to CheckCodePhoneModel and relays its results to the view. A resend countdown
 * runs on the main thread one step per second. It starts from the remaining time SendMsgController
 * reports for the key in number. That key is set only by v2pDownCode, so the success lookup uses
 * whatever v2pDownCode last stored, or "" before any call.
 */
package com.evretra.bls.mine.login.checkCodePhone

import com.evretra.bls.mine.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.util.SendMsgController
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

class CheckCodePhonePresenter(view:CheckCodePhoneMVP.IView):ImpBasePresenter2<CheckCodePhoneMVP.IView>(view), CheckCodePhoneMVP.IPresenter{
    private val model = CheckCodePhoneModel(this)
    /**
     * Country code plus phone, the lookup key for SendMsgController.getTimeByPhone.
     */
    private var number :String = ""
    /**
     * Countdown value, decremented once per 1000 ms tick until it reaches 0.
     */
    private var down = 0
    override fun v2pSendCode(countryCode: String, phone: String, reqBean: SliderReqBean?, codeType: Int) {
        view?.p2vShowLoading()
        // 1: SMS, 2: WhatsApp, 3: voice call
        when(codeType){
            1 ->{
                model.p2mSendCode(countryCode, phone, reqBean,BLResUtils.getString(R.string.mine_toast_login_code_phone))
            }
            2 ->{
                model.p2mSendCode(countryCode, phone, reqBean,BLResUtils.getString(R.string.mine_toast_login_code_whatsApp))
            }
            3 ->{
                model. p2mSendVoiceCode(countryCode, phone, reqBean, BLResUtils.getString(R.string.mine_toast_code_phone_call))
            }
        }
    }
    override fun v2pDownCode(countryCode: String, phone: String) {
        number = countryCode + phone
        // The countdown resumes from the time already recorded for this number.
        down = SendMsgController.getInstance().getTimeByPhone(number)
        view?.p2vCountDown(down)
        view?.p2vShowCountDown(true)
        countDown()
    }

    override fun v2pLogin(countryCode: String, phoneNumber: String, code: String, password: String) {
        view?.p2vShowLoading()
        model.p2mLogin(countryCode, phoneNumber, code,password)
    }

    override fun m2pSendCodeSuccess(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
        down = SendMsgController.getInstance().getTimeByPhone(number)
        view?.p2vCountDown(down)
        view?.p2vShowCountDown(true)
        countDown()
    }

    override fun m2pSendCodeFail(isServerError: Boolean, message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    override fun m2pLoginSuccess() {
        view?.p2vHideLoading()
        view?.p2vLoginSuccess()
    }

    override fun m2pLoginFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    /**
     * Each pass checks the view is still attached, ends at 0, or schedules one decrement 1000 ms
     * later and calls itself again. Starting at 3 shows 2, 1 and 0, then hides the countdown.
     */
    private fun countDown() {
        if (isAttach() == false) {
            return
        }
        if (down == 0) {
            view?.p2vCountDown(down)
            view?.p2vShowCountDown(false)
            return
        }
        SimpleTask.postDelayed2MainUIThread({
            down--
            if (isAttach()) {
                view?.p2vCountDown(down)
                countDown()
            }
        }, 1000)
    }
}
