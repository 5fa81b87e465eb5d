/*
 * Mediates between the personal-info view and a PersonalInfoModel that reports back to this
 * presenter. The v2p methods take requests from the view and pass them to the model. The m2p
 * methods receive the model's results and pass them to the view through the nullable view
 * reference, so a result that arrives while no view is attached is dropped. A successful field
 * update also syncs the locally cached profile values and broadcasts refresh events.
 */
package com.evretra.bls.chat.personal.info.main.presenter

import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.info.location.PersonalLocationIpBean
import com.evretra.bls.chat.personal.info.main.contract.PersonalInfoContract
import com.evretra.bls.chat.personal.info.main.model.PersonalInfoModel
import com.evretra.bls.chat.personal.info.main.model.PersonalTradeInfoItemBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.push.event.RefreshPersonalInfoEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus

class PersonalInfoPresenter(view: PersonalInfoContract.View) : ImpBasePresenter2<PersonalInfoContract.View>(view), PersonalInfoContract.Presenter {

    /**
     * The model is built with this presenter, so its results come back through the m2p methods
     * below.
     */
    private val iModel: PersonalInfoContract.Model = PersonalInfoModel(this)

    override fun v2pGetUserInfo() {
        // Each link of the uid chain is nullable, and if any is null no request is sent, so
        // neither callback fires and the view never hears back.
        LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid?.let { iModel.p2mGetUserInfo(it) }
    }

    override fun m2pGetUserInfoSuccess(data: UserInfoDetailModel) {
        view?.p2vGetUserInfoSuccess(data)
    }

    override fun m2pGetUserInfoFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetUserInfoFail(isServerError)
    }

    override fun v2pUpLoadAvatar(path: String) {
        // This only shows the loading state, and the matching hide calls are in
        // m2pUpdateInfoSuccess and m2pUpdateInfoFail.
        view?.p2vShowLoading()
        iModel.p2mUpLoadAvatar(path = path)
    }

    override fun v2pUpdateLocation(bean: PersonalLocationIpBean) {
        iModel.p2mUpdateLocation(bean)
    }

    override fun m2pUpdateLocationSuccess(bean: PersonalLocationIpBean) {
        view?.p2vUpdateLocationSuccess(bean)
    }

    override fun v2pUpdateInfo(key: String, value: String) {
        iModel.p2mUpdateInfo(key, value)
    }

    override fun m2pUpdateInfoSuccess(key: String, value: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(BLResUtils.getString(R.string.mine_personal_modify_success))
        view?.p2vUpdateInfoSuccess(key, value)
        // The key is matched against literal field names, and any other key skips local caching
        // but still reaches the refresh event below.
        when(key){
            "nickName" -> {
                // Comparing with the cached nickname avoids rewriting storage when nothing
                // changed.
                if (value != LoginUtil.getNickName()){
                    PersonaInfoUtil.saveNickName(value)
                }
            }
            "userHeadImage" -> {
                // The head image is stored in both PersonaInfoUtil and LoginUtil, and
                // HeadImageChangeEvent is posted only when it differs from the cached value.
                if (value != LoginUtil.getHeadImage()){
                    PersonaInfoUtil.saveUserHeader(value)
                    LoginUtil.saveHeadImage(value)
                    EventBus.getDefault().post(HeadImageChangeEvent())
                }
            }

            "sex" -> {
                // A non-numeric value falls back to 2, so "1" saves 1 and "x" saves 2.
                PersonaInfoUtil.saveSex(value.toIntOrNull() ?: 2)
            }
        }
        // This is posted after every successful update, whatever the key and whether or not a
        // cached value changed.
        EventBusUtil.post(RefreshPersonalInfoEvent())
    }

    override fun m2pUpdateInfoFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    override fun v2pGetTradeAge() {
        iModel.p2mGetTradeAge()
    }

    override fun m2pGetTradeAgeSuccess(list: List<PersonalTradeInfoItemBean>) {
        view?.p2vGetTradeAgeSuccess(list)
    }

    /**
     * A failure here shows only the message, and no failure state is passed to the view.
     */
    override fun m2pGetTradeAgeFail(message: String) {
        view?.p2vShowMessage(message)
    }

}
