/*
 * Declares the three roles of the two-factor close flow. Model methods start the slider check, the
 * code sending and the Google-auth update. View methods refresh the countdown and report outcomes
 * to the screen. Presenter methods take both the screen's actions and the model's results. In the
 * code here, the activity calls the v2p methods and the model reports back through the m2p
 * methods.
 */
package com.evretra.bls.mine.authentication.close

import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.commonlib.net.ReturnModel

class AuthenticationCloseContract {
    interface Model {
        /**
         * 发送验证码
         */
        fun p2mSendCode(type: Int, reqBean: SliderReqBean?)

        /**
         * 修改谷歌认证
         */
        fun p2mUpdateGoogleAuth(requestData: String)

        /**
         * 校验滑块
         */
        fun p2mCheckSlider(type: Int, phone: String?, code: String?)
    }

    interface View : IBaseView {

        /**
         * 修改谷歌认证成功
         */
        fun p2vUpdateGoogleAuthSuccess(backupCodeList: List<String>)
        fun p2vUpdateGoogleAuthFail()

        /**
         * 刷新获取验证码倒计时文字
         */
        fun p2vCountDown(down: Int)

        /**
         * 显示隐藏倒计时
         */
        fun p2vShowCountDown(isShow: Boolean)


        /**
         * Called when a slider challenge must be passed before a code is sent; p2vCheckNotSlider
         * is called when it need not be.
         */
        fun p2vCheckToSlider()
        fun p2vCheckNotSlider()

    }

    interface Presenter {
        /**
         * 点击验证
         */
        fun v2pUpdateGoogleAuth(state: Int, vcode: String, etBackupCode: String)


        /**
         * 修改谷歌认证成功
         */
        fun m2pUpdateGoogleAuthSuccess(returnModel: ReturnModel?)
        fun m2pUpdateGoogleAuthFail(message: String?)

        /**
         * 点击获取验证码
         */
        fun v2pSendCode(reqBean: SliderReqBean?)


        /**
         * 发送验证码成功
         */
        fun m2pSendCodeSuccess(returnModel: ReturnModel?)
        fun m2pSendCodeFail(message: String?)


        /**
         * 校验滑块
         */
        fun v2pCheckSlider()
        fun m2pCheckToSlider()
        fun m2pCheckNotSlider()

    }
}
