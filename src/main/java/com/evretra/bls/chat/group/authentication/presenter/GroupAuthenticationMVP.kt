/*
 * Defines the contract for a group authentication screen, split into view, presenter and model
 * roles. The view asks the presenter to load a group's authentication status, request an email
 * verification code, or save the filled-in details. The presenter forwards each request to the
 * model, which reports back through the matching success or error callback, and the presenter then
 * updates the view.
 */
package com.evretra.bls.chat.group.authentication.presenter

import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationResultBean
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationStatus
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.SliderReqBean

interface GroupAuthenticationMVP {

    interface IView : IBaseView {
        fun p2vShowData(status: GroupAuthenticationStatus,data: GroupAuthenticationResultBean)

        fun p2vSaveDataSuccess()

        /**
         * Receives the seconds left before another code can be requested; the presenter sends
         * values from 60 down to 0.
         */
        fun p2vCountDown(down: Int)

        fun p2vShowCountDown(visible: Boolean)

        fun p2vShowKeyboard()
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData(groupId: String)

        fun v2pGetVerifyCode(email: String, reqBean: SliderReqBean?)

        fun v2pSaveData(
            groupId: String,
            website: String,
            email: String,
            code: String,
            name: String,
            countryCode: String,
            phoneNumber: String,
        )

        fun m2pGetDataSuccess(data: GroupAuthenticationResultBean)

        fun m2pGetDataError(isServerError: Boolean, errMsg: String?)

        fun m2pGetVerifyCodeSuccess()

        fun m2pGetVerifyCodeError(isServerError: Boolean, errMsg: String?)

        fun m2pSaveDataSuccess()

        fun m2pSaveDataError(isServerError: Boolean, errMsg: String?)
    }

    interface IModel : IBaseModel {
        /**
         * Group id and country code are nullable here, though the presenter's own signature only
         * passes non-null values.
         */
        fun p2mGetData(groupId: String?)

        fun p2mGetVerifyCode(email: String, reqBean: SliderReqBean?)

        fun p2mSaveData(
            groupId: String?,
            website: String,
            email: String,
            code: String,
            name: String,
            countryCode: String?,
            phoneNumber: String,
        )
    }
}
