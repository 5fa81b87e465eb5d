package com.evretra.bls.chat.personal.info.occupation.contract

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * Contract for the occupation screen. Callback names give direction: v2p is View to Presenter, p2m
 * Presenter to Model, m2p Model to Presenter, p2v Presenter to View.
 */
interface PersonalInfoOccupationContract {

    interface View : IBaseView {

        /**
         * 展示基础数据
         */
        fun p2vGetDataSuccess(inTypeList: List<PersonalInfoEnumBean>, outTypeList: List<PersonalInfoEnumBean>)

        /**
         * 获取数据失败
         */
        fun p2vGetDataFail(isServerError: Boolean)

        /**
         * 更新资料成功
         */
        fun p2vUpdateInfoSuccess()
    }

    interface Presenter : IBasePresenter {

        /**
         * MVP Model M层通知 P层 获取基础数据 成功
         */
        fun m2pGetDataSuccess(list: MutableList<PersonalInfoEnumBean>)

        /**
         * 获取基础数据 失败 通知 View 弹出告警
         */
        fun m2pGetDataFail(isServerError: Boolean, message: String)

        /**
         * MVP Model M层通知 P层 更新个人信息 失败
         */
        fun m2pUpdateInfoFail(message: String)

        /**
         * MVP Model M层通知 P层 更新个人信息 成功
         */
        fun m2pUpdateInfoSuccess()

        /**
         * MVP 触发 P层做事件 获取基础数据
         */
        fun v2pGetData()

        /**
         * MVP 触发 P层做事件 更新资料
         */
        fun v2pUpdateInfo(occupation: String, userOccupation: String)
    }

    interface Model : IBaseModel {

        /**
         * MVP 触发  M层做事件 获取基础数据
         */
        fun p2mGetData()

        /**
         * MVP 触发 M层做事件 更新个人信息
         */
        fun p2mUpdateInfo(occupation: String, userOccupation: String)
    }
}
