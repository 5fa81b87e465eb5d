/*
 * Drives an authenticator update flow in which the view asks whether a slider check is needed,
 * requests a code, or submits the update. Each request goes to AuthenticationCloseModel, which
 * answers through the m2p callbacks. The presenter turns each answer into view calls: it hides the
 * loading indicator and shows server messages on failure. A sent code starts a 60-second countdown
 * held in down, and a successful update hands the view a list decoded with AesUtils. Callers set
 * accountType, account and phoneRegion before calling v2pCheckSlider.
 */
package com.evretra.bls.mine.authentication.close

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils

class AuthenticationClosePresenter(view: AuthenticationCloseContract.View) :
        ImpBasePresenter2<AuthenticationCloseContract.View>(view),
        AuthenticationCloseContract.Presenter {

    private val iModel = AuthenticationCloseModel(this)
    /**
     * Seconds left before another code can be sent; 0 means no countdown is running.
     */
    private var down = 0
    /**
     * Only the value 1 makes v2pCheckSlider send account and phoneRegion; any other value sends
     * nulls for both. It is also sent as type in v2pUpdateGoogleAuth.
     */
    var accountType = 1
    var account: String = ""
    var phoneRegion: String = PersonaInfoUtil.getPhoneRegion()

    override fun v2pSendCode(reqBean: SliderReqBean?) {
        view?.p2vShowLoading()
        iModel.p2mSendCode(accountType, reqBean)
    }

    override fun v2pCheckSlider() {
        if (accountType == 1)
            iModel.p2mCheckSlider(accountType, account, phoneRegion)
        else
            iModel.p2mCheckSlider(accountType, null, null)

    }

    override fun m2pCheckToSlider() {
        view?.p2vCheckToSlider()
    }

    override fun m2pCheckNotSlider() {
        view?.p2vCheckNotSlider()
    }

    override fun m2pSendCodeSuccess(returnModel: ReturnModel?) {
        view?.p2vHideLoading()
        if (returnModel.isSubCodeSuccess()) {
            // Starts the countdown at 60, which the view shows at once. countDown then lowers it
            // by one each second (60, 59, ... 0), and at 0 the countdown view is hidden.
            down = 60
            view?.p2vCountDown(down)
            view?.p2vShowCountDown(true)
            countDown()
        } else
            view?.p2vShowMessage(returnModel?.message)
    }

    // Ticks once a second while attached; at zero the countdown is hidden.
    private fun countDown() {
        if (!isAttach()) return
        if (down != 0) {
            SimpleTask.postDelayed2MainUIThread(Runnable {
                // down is lowered before the attach check, so a detached presenter still takes one
                // step off it, but the chain of posts stops there.
                down--
                if (!isAttach()) return@Runnable
                view?.p2vCountDown(down)
                // Schedules the next tick. When down has just reached 0, this call takes the else
                // branch and hides the countdown instead of posting again.
                countDown()
            }, 1000)
        } else {
            view?.p2vCountDown(down)
            view?.p2vShowCountDown(false)
        }
    }

    override fun m2pSendCodeFail(message: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    override fun v2pUpdateGoogleAuth(state: Int, vcode: String, etBackupCode: String) {
        view?.p2vShowLoading()
        // Both codes are trimmed and the numbers are put into the map as they are. The map is
        // turned into JSON with toJson before it goes to the model.
        val params = mapOf(
                "deviceId" to EquipmentUtils.getDeviceId(BLAndroidUtils.app()),
                "state" to state,
                "type" to accountType,
                "vcode" to vcode.trim(),
                "verifyCode" to etBackupCode.trim()
        )
        val reqBean = params.toJson()
        iModel.p2mUpdateGoogleAuth(reqBean)
    }

    override fun m2pUpdateGoogleAuthSuccess(returnModel: ReturnModel?) {
        view?.p2vHideLoading()
        if (returnModel.isSubCodeSuccess()) {
            if (!returnModel?.bodyMessage.isNullOrEmpty()) {
                // bodyMessage is a JSON array of strings. Each entry is decoded with
                // AesUtils.getDecode, and the view gets the decoded list in the same order.
                val backList = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage,
                        String::class.java
                )
                val resultCodes = backList.map { AesUtils.getDecode(it) }
                view?.p2vUpdateGoogleAuthSuccess(resultCodes)
            }else{
                view?.p2vUpdateGoogleAuthSuccess(arrayListOf())
            }
        } else {
            // A non-success sub-code is handled the same way as a transport failure in
            // m2pUpdateGoogleAuthFail: the message is shown and failure is reported.
            view?.p2vShowMessage(returnModel?.message)
            view?.p2vUpdateGoogleAuthFail()
        }
    }

    override fun m2pUpdateGoogleAuthFail(message: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
        view?.p2vUpdateGoogleAuthFail()
    }


}
