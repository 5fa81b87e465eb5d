/*
 * Sets out the MVP roles for the preference screen. The presenter starts from a
 * UserInfoDetailModel in v2pInitData, the model fetches the user's interests, and the result comes
 * back to the presenter as success or failure. The view finally receives three string lists.
 */
package com.evretra.bls.chat.personal.info.preference.contract

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface PersonalInfoPreferenceContract {

    interface View : IBaseView {

        /**
         * Receives the market, variety and technique lists as three separate arguments, in that
         * order.
         */
        fun p2vGetDataSuccess(marketList: List<String>, varietyList: List<String>, techniqueList: List<String>)
    }

    interface Presenter : IBasePresenter {

        /**
         * MVP Model M层通知 P层 获取用户兴趣 成功
         */
        fun m2pGetMyInterestSuccess(interestMarketList: List<InterestBean>)

        /**
         * 获取用户兴趣 失败 通知 View 弹出告警
         */
        fun m2pGetMyInterestFail(isServerError: Boolean, message: String)

        /**
         * MVP 触发 P层做事件 获取用户兴趣
         */
        fun v2pInitData(bean: UserInfoDetailModel)
    }

    /**
     * Has only the fetch call. Its result reaches the presenter through m2pGetMyInterestSuccess or
     * m2pGetMyInterestFail.
     */
    interface Model : IBaseModel {

        /**
         * MVP 触发  M层做事件 获取用户兴趣
         */
        fun p2mGetMyInterest()
    }
}
