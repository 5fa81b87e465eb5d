/*
 * Declares the three sides of a verification-code sending flow in model-view-presenter form. The
 * view asks the presenter to send a code, and the presenter picks a channel and calls the model.
 * The model reports back through the presenter's m2p methods, which drive the view's loading,
 * message, dialog and countdown calls.
 */
package com.evretra.bls.mine.phoneflow.base

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.commonlib.net.ReturnModel

interface BaseSmsContract {

    /**
     * Both send calls return nothing; their outcome arrives later through
     * Presenter.m2pSendCodeSuccess or m2pSendCodeError.
     */
    interface Model : IBaseModel {
        fun p2mSendSmsCode(
            codeAcceptWay: Int,
            countryCode: String,
            phoneNumber: String,
            sendType: Int,
            reqBean: SliderReqBean?,
            sendMessage: String
        )

        fun p2mSendVoiceCode(
            countryCode: String,
            phone: String,
            sendType: Int,
            reqBean: SliderReqBean?,
            message: String
        )
    }

    interface View : IBaseView {

        fun p2vGetSmsCode(): String?

        /** 倒计时（需要隐藏获取按钮的） */
        fun p2vShowCountDown(show: Boolean)

        /** 倒计时间 */
        fun p2vCountDown(seconds: Int)

        /** 显示获取验证码的文字按钮 ，一般是show为true显示，false隐藏 */
        fun p2vShowGetCode(show: Boolean)

        /** 显示提示弹窗 */
        fun p2vShowTipDialog(msg: String, listener: android.view.View.OnClickListener?)
    }

    interface Presenter : IBasePresenter {
        fun v2pSendSmsCode(sliderReq: SliderReqBean?)
        fun v2pGetSmsSendType(): Int
        fun v2pStartCountDown(seconds: Int)
        fun m2pSendCodeSuccess(message: String) //请使用Toast提示的msg
        fun m2pSendCodeSuccess(returnModel: ReturnModel, message: String)
        fun m2pSendCodeError(message: String)
    }

}
