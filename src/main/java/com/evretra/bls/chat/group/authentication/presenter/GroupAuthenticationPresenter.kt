/*
 * Carries out the group authentication contract by passing view requests to its model and turning
 * model callbacks into view updates. Code requests and saves show a loading indicator, which the
 * matching success or error callback hides again. A successful code request also starts a resend
 * countdown, kept in the presenter's own state and ticked on the main thread until it reaches zero
 * or the view detaches.
 */
package com.evretra.bls.chat.group.authentication.presenter

import com.evretra.bls.chat.R
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationModel
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationResultBean
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationStatus
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

class GroupAuthenticationPresenter(
    view: GroupAuthenticationMVP.IView,
) : ImpBasePresenter2<GroupAuthenticationMVP.IView>(view), GroupAuthenticationMVP.IPresenter {
    val model: GroupAuthenticationModel = GroupAuthenticationModel(this)
    /**
     * Seconds left in the resend countdown; set to 60 on each successful code request and lowered
     * by one per tick in countDown.
     */
    private var down = 0

    override fun v2pGetData(groupId: String) {
        model.p2mGetData(groupId)
    }

    override fun v2pGetVerifyCode(email: String, reqBean: SliderReqBean?) {
        getView()?.p2vShowLoading()
        model.p2mGetVerifyCode(email, reqBean)
    }

    override fun v2pSaveData(
        groupId: String,
        website: String,
        email: String,
        code: String,
        name: String,
        countryCode: String,
        phoneNumber: String,
    ) {
        getView()?.p2vShowLoading()
        model.p2mSaveData(groupId, website, email, code, name, countryCode, phoneNumber)
    }

    override fun m2pGetDataSuccess(data: GroupAuthenticationResultBean) {
        // Maps the numeric status to the enum by ordinal position, so a null status selects the
        // first entry.
        val status = GroupAuthenticationStatus.entries[data.status ?: 0]
        getView()?.p2vShowData(status, data)
    }

    override fun m2pGetDataError(isServerError: Boolean, errMsg: String?) {
        // Non-server errors are dropped without any message.
        if (isServerError) {
            getView()?.p2vShowMessage(errMsg)
        }
    }

    override fun m2pGetVerifyCodeSuccess() {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success))
        down = 60
        getView()?.p2vCountDown(down)
        countDown()
        getView()?.p2vShowCountDown(true)
        getView()?.p2vShowKeyboard()
    }

    // Ticks the resend countdown once a second while the view is attached, hiding it at zero.
    private fun countDown() {
        if (!isAttach()) {
            return
        }
        // With down at 1, one tick lowers it to 0 and shows 0, and the next call hides the
        // countdown.
        if (down == 0) {
            getView()?.p2vCountDown(down)
            getView()?.p2vShowCountDown(false)
            return
        }
        SimpleTask.postDelayed2MainUIThread({
            // If the view detaches during the delay, the chain stops here and down keeps its last
            // value.
            down--
            if (isAttach()) {
                getView()?.p2vCountDown(down)
                countDown()
            }
        }, 1000)
    }

    /**
     * Unlike loading data, the message is shown whatever isServerError says.
     */
    override fun m2pGetVerifyCodeError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errMsg)
    }

    override fun m2pSaveDataSuccess() {
        getView()?.p2vHideLoading()
        getView()?.p2vSaveDataSuccess()
    }

    override fun m2pSaveDataError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errMsg)
    }
}
