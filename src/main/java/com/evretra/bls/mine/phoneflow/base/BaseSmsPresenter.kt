/*
 * Drives the send-code screen: it checks preconditions, picks a delivery channel, calls the model,
 * and turns the model's replies into loading, message, dialog and countdown updates on the view.
 * Subclasses supply the number or email, country code, accept way and model, and may block sending
 * or react to an empty number. A successful send starts a per-second countdown that hides the
 * get-code button until it reaches zero. Replies and ticks are dropped once the view is detached.
 */
package com.evretra.bls.mine.phoneflow.base

import com.evretra.bls.mine.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.entity.CountryCodeAcceptWay
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.SendMsgController
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.utils.BLResUtils

import org.xutils.x

abstract class BaseSmsPresenter<V : BaseSmsContract.View>(view: V) :
    ImpBasePresenter2<V>(view),
    BaseSmsContract.Presenter {

    companion object {
        private const val DEFAULT_COUNTDOWN = 60 //默认有效时间 60S
    }

    /**
     * 可用于临时指定本次验证码的验证场景，需要在发送验证码前设置
     * @see v2pSendSmsCode
     */
    protected var smsSendType = 6
    override fun v2pGetSmsSendType(): Int {
        return smsSendType
    }

    /**
     * Channel selector read by v2pSendSmsCode: 1 sends a code by the accept way, 2 uses the same
     * request with the WhatsApp toast text, and 3 sends a voice code.
     */
    private var codeType = 1
    open protected fun getSendSmsWay() = codeType
    protected fun setSendSmsWay(sendSmsWay: Int) {
        this.codeType = sendSmsWay
    }

    override fun v2pSendSmsCode(sliderReq: SliderReqBean?) {
        if (!canSendSms()) return
        val phoneNumber = getPhoneNumber()
        if (phoneNumber.isEmpty()) {
            onPhoneNumberEmpty()
            return
        }
        // Loading is shown before the channel branch, so any early exit after this point has to
        // hide it again, as the email check does.
        getView()?.p2vShowLoading()
        when (getSendSmsWay()) {
            1 -> {
                // Email delivery needs a bound account email; without one no request is sent and
                // the user gets a tip instead.
                if (getCodeAcceptWay() == CountryCodeAcceptWay.CODE_TYPE_EMAIL) {
                    val userEmail = LoginUtil.getUserEmail()
                    if (userEmail.isNullOrEmpty()) {
                        getView()?.p2vHideLoading()
                        getView()?.p2vShowMessage(id2String(R.string.personal_info_bind_email_first_tip))
                        return
                    }
                }
                getModel().p2mSendSmsCode(
                    getCodeAcceptWay(),
                    getCountryCode(),
                    phoneNumber,
                    smsSendType,
                    sliderReq,
                    BLResUtils.getString(R.string.mine_toast_login_code_phone)
                )
            }
            2 -> getModel().p2mSendSmsCode(
                getCodeAcceptWay(), getCountryCode(),
                phoneNumber, smsSendType, sliderReq,
                BLResUtils.getString(R.string.mine_toast_login_code_whatsApp)
            )
            3 -> getModel().p2mSendVoiceCode(
                getCountryCode(), phoneNumber, smsSendType,
                sliderReq, BLResUtils.getString(R.string.mine_toast_code_phone_call)
            )
        }
    }

    protected open fun canSendSms() = true

    /** 获取验证码接收方式 */
    protected abstract fun getCodeAcceptWay(): Int

    /** 获取到手机区号 */
    protected abstract fun getCountryCode(): String

    /** 获取到手机号码或邮箱号 */
    protected abstract fun getPhoneNumber(): String

    protected abstract fun getModel(): BaseSmsContract.Model

    /** 手机号为空时的处理，比如弹窗提示 */
    protected open fun onPhoneNumberEmpty() {
    }

    override fun m2pSendCodeSuccess(message: String) {
        if (!isAttach()) return
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
        sendCodeSuccess()
    }

    override fun m2pSendCodeSuccess(returnModel: ReturnModel, message: String) {
        if (!isAttach()) return
        getView()?.p2vHideLoading()
        // Success starts the countdown and, for email, shows a dialog built from bodyMessage;
        // subCode "1000604" also starts the countdown with a tip; "1000606" only shows a tip and
        // leaves the button usable; anything else goes to m2pSendCodeError.
        val code = returnModel.subCode
        when {
            returnModel.isSuccess -> {
                sendCodeSuccess()
                if (getCodeAcceptWay() == CountryCodeAcceptWay.CODE_TYPE_EMAIL) {
                    val tip = id2String(R.string.mine_send_phone_tip2, returnModel.bodyMessage)
                    getView()?.p2vShowTipDialog(tip, null)
                } else {
                    getView()?.p2vShowMessage(message)
                }
            }
            code == "1000604" -> {
                //也算发送成功
                sendCodeSuccess()
                getView()?.p2vShowTipDialog(id2String(R.string.mine_send_phone_tip3), null)
            }
            code == "1000606" -> {
                getView()?.p2vShowTipDialog(BLResUtils.getString(R.string.send_sms_tip8), null)
            }
            else -> {
                m2pSendCodeError(returnModel.message)
            }
        }
    }

    override fun m2pSendCodeError(message: String) {
        if (!isAttach()) return
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }

    /** 倒计时剩余秒数 */
    private var downSeconds = 0
    override fun v2pStartCountDown(seconds: Int) {
        // The count is stored before the attach check, so a detached presenter still records it
        // but nothing is shown or scheduled.
        downSeconds = seconds
        if (!isAttach()) return
        getView()?.p2vShowGetCode(false)
        getView()?.p2vShowCountDown(true)
        getView()?.p2vCountDown(downSeconds)
        countDownTick()
    }

    protected fun sendCodeSuccess() {
        // Looks up the remaining wait by country code plus number, the same key the model's
        // callbacks report; e.g. 45 starts the countdown at 45 seconds, while 0 or a negative
        // result falls back to 60.
        val time = SendMsgController.getInstance()
            .getTimeByPhone(getCountryCode() + getPhoneNumber())
        val seconds = if (time <= 0) DEFAULT_COUNTDOWN else time
        v2pStartCountDown(seconds)
    }

    private fun countDownTick() {
        if (!isAttach()) return
        if (downSeconds > 0) {
            // Each tick is a one-second delayed task on the xUtils task controller that
            // decrements, shows and reschedules; e.g. starting at 3 shows 3, then 2, 1 and 0 at
            // one-second steps, and the call made after 0 restores the button. Detaching stops the
            // chain at its next tick.
            x.task().postDelayed({
                if (!isAttach()) return@postDelayed
                downSeconds--
                getView()?.p2vCountDown(downSeconds)
                countDownTick()
            }, 1000)
        } else {//结束
            getView()?.p2vCountDown(0)
            getView()?.p2vShowCountDown(false)
            getView()?.p2vShowGetCode(true)
        }
    }

}
