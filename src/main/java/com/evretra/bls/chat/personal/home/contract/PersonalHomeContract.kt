/*
 * Declares the three roles of the personal home screen: a View that is handed results, a Presenter
 * that takes requests from the view and results from the model, and a Model that performs the
 * requests. In the model shown, each request ends, if it succeeds, in a call back into the
 * presenter's m2p methods, which in turn can drive the view.
 */
package com.evretra.bls.chat.personal.home.contract

import android.os.Bundle
import com.evretra.bls.chat.personal.common.bean.FxNiuUserEntity
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.AccountCombineInfoListBean

interface PersonalHomeContract {
    interface View : IBaseView {
        fun onUidReady(uid: Int)

        fun p2vSetSimpleUI(isSimple: Boolean)

        fun p2vSetUserInfoDataToUI(userInfoDetail: UserInfoDetailModel?)


        fun p2vGetUserAccountInfoSuccess(fxNiuUserEntity: FxNiuUserEntity?)

        fun p2vGetAccountListSuccess(accountCombineInfoListBean: AccountCombineInfoListBean)

        fun p2vUpdateUserCenterImgSuccess( imgUrl: String)

        fun p2vGetTabTypeSuccess(tabs: List<Int>)

    }

    interface Presenter : IBasePresenter {
        fun v2pParseBundle(bundle: Bundle?)

        fun v2pGetUserAccountList()
        fun v2pUserCenterImg(path: String)
        fun v2pGetUserInfoByUserId()
        /**
         * The model passes in whatever Gson parsed from the response body, hence the nullable
         * type.
         */
        fun m2pGetUserInfoSuccess(userInfoDetail: UserInfoDetailModel?)
        fun m2pGetUserAccountListSuccess(accountCombineInfoListBean: AccountCombineInfoListBean)
        fun m2pGetUserAccountInfo(fxNiuUserEntity: FxNiuUserEntity?)
        fun m2pUpdateUserCenterImgSuccess( imgUrl: String)
        fun v2pAddAttention()
        fun v2pUnAttention()
        /**
         * The model calls this both for a non-success sub-code and for a failed request.
         */
        fun m2pGetUserInfoError()
        fun v2pAddFriend()
    }

    interface Model : IBaseModel {
        /**
         * User ids cross this interface as strings, while the view's onUidReady takes an Int.
         */
        fun p2mGetUserInfoByUserId(uid: String)
        fun p2mGetUserAccountInfo(userId: String)
        fun p2mUploadUserCenterImg(path: String)
        fun p2mGetUserAccountList(userId: String)
        fun p2mAddAttention(toUserId: String)
        fun p2mUnAttention(toUserId: String)
    }
}
