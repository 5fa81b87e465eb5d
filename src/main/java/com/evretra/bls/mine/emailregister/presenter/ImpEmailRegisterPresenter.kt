/*
 * Runs the logic of the email-code screen. praseBundle first fills phone, password and type from
 * the launch extras. A code request is sent only for a valid email, and success starts a countdown
 * that ticks once a second on the main thread. A sign-in request is sent only with a non-blank
 * code. A response that passes the subCode check has its body parsed, saved as the user and
 * reported to the view. The fields down and type are shared between these paths.
 */
package com.evretra.bls.mine.emailregister.presenter

import android.os.Bundle
import com.evretra.bls.mine.R
import com.evretra.bls.mine.emailregister.contract.EmailRegisterContract
import com.evretra.bls.mine.emailregister.model.ImpEmailRegisterModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.SendMsgController
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ValidateUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class ImpEmailRegisterPresenter(val iView: EmailRegisterContract.View?) :
    ImpBasePresenter2<EmailRegisterContract.View?>(iView), EmailRegisterContract.Presenter {

    /**
     * The model gets this presenter as its callback target.
     */
    private val iModel: EmailRegisterContract.Model = ImpEmailRegisterModel(this)
    private var phone: String? = null
    private var password: String? = null
    private var type = 0;
    private var down = 0;
    override fun praseBundle(bundle: Bundle) {
        phone = bundle.getString("phone")
        password = bundle.getString("password")
        type = bundle.getInt("type")
        // Only for type 15 does the screen show the masked-phone tip and rename the button; other
        // types keep the layout defaults.
        if (type == 15) {
            iView?.p2vShowTip(id2String(R.string.send_sms_tip7, StringUtil.getHidePhoneNumber(phone)))
            iView?.p2vChangeButtonText(id2String(R.string.mine_sign_in))
        }

    }

    override fun v2pSendEmailCode(email: String?, sliderReqBean: SliderReqBean?) {
        if (!verifyEmail(email)) {
            iView?.p2vShowMessage(BLResUtils.getString(R.string.mine_sign_email_valid))
            return
        }
        iView?.p2vShowLoading()
        // The `!!` cannot fail here, because verifyEmail already returned false for null or blank
        // input.
        iModel.p2mSendEmailCode(type, email!!, sliderReqBean)
    }

    private fun verifyEmail(email: String?): Boolean {
        if (email.isNullOrBlank()) return false;
        if (!ValidateUtil.getInstance().checkEmail(email, email.length)) {
            return false
        }
        return true
    }

    override fun m2pSendCodeSuccess(email: String) {
        // Callbacks arriving after the view detached are dropped.
        if (!isAttach) return
        iView?.p2vHideLoading()
        iView?.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success))
        // The remaining wait is looked up by using the email as the key.
        down = SendMsgController.getInstance().getTimeByPhone(email)
        var count = down
        iView?.p2vCountDown(count)
        iView?.p2vShowCountDown(true)
        countDown()

    }

    private fun countDown() {
        if (!isAttach) return
        // At zero the count is shown once more and the get-code button comes back.
        if (down == 0) {
            iView!!.p2vCountDown(down)
            iView.p2vShowCountDown(false)
            return
        }
        // Each tick lowers down by one after 1000 ms and calls this method again. With down = 3,
        // the view shows 3, then 2, 1 and 0, and the countdown hides about three seconds later.
        SimpleTask.postDelayed2MainUIThread({
            down--
            if (isAttach) {
                iView!!.p2vCountDown(down)
                countDown()
            }
        }, 1000)
    }

    override fun m2pSendCodeFailure(strErrMsg: String?) {
        iView?.p2vHideLoading()
        iView?.p2vShowMessage(strErrMsg)
    }

    override fun v2pRegisterByEmail(email: String?, code: String?) {
        // Only the code is checked here; the email is not revalidated before sign-in.
        if (code.isNullOrBlank()) {
            iView?.p2vShowMessage(id2String(R.string.mine_login_input_right_code))
            return
        }
        iView?.p2vShowLoading()
        iModel.p2mRegisterByEmail(type, email, password, code,phone)
    }

    override fun m2pRegisterSuccess(returnModel: ReturnModel?) {
        iView?.p2vHideLoading()
        // A failed subCode is sent to m2pRegisterError, which hides the loading again and shows
        // the server message.
        if (isSubCodeSuccess(returnModel)) {
            // The user is saved before the view is told, so anything the view triggers can already
            // see the login.
            LoginUtil.saveUserInfo(BLJsonUtils.fromJson(returnModel?.bodyMessage, UserInfo::class.java))
            iView?.p2vRegisterSuccess()
        } else {
            m2pRegisterError(returnModel?.message)
        }
    }

    override fun m2pRegisterError(strErrMsg: String?) {
        iView?.p2vHideLoading()
        iView?.p2vShowMessage(strErrMsg)
    }

}
