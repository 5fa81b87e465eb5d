package com.evretra.bls.market.account.create.presenter

import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo

interface TradeAccountCreateMVP {

    interface IModel : IBaseModel {

        /**
         * 获取个人信息
         */
        fun p2mGetPersonalInfo()

        /**
         * 开户
         *
         * @param nickName 名字
         * @param phone 手机号
         * @param countryCode 手机号区号
         * @param email 邮箱
         * @param initAmount 初始化金额
         * @param currency 货币
         * @param leverage 杠杆
         */
        fun p2mCreate(
            nickName: String,
            phone: String,
            countryCode: String,
            email: String,
            initAmount: String,
            currency: String,
            leverage: String
        )
    }

    interface IView : IBaseView {

        /**
         * 获取个人信息成功
         *
         * @param info 个人信息
         */
        fun p2vGetPersonalInfoSuccess(info: PersonalInfo)

        /**
         * 开户成功
         *
         * @param data 开户成功后返回的数据
         */
        fun p2vCreateSuccess(data: TradeAccountCreateSuccessBean)
    }

    interface IPresenter : IBasePresenter {

        /**
         * 获取个人信息
         */
        fun v2pGetPersonalInfo()

        /**
         * 开户
         * @param nickName 名字
         * @param phone 手机号
         * @param countryCode 手机号区号
         * @param email 邮箱
         * @param initAmount 初始化金额
         * @param currency 货币
         * @param leverage 杠杆
         */
        fun v2pCreate(
            nickName: String,
            phone: String,
            countryCode: String,
            email: String,
            initAmount: String,
            currency: String,
            leverage: String
        )

        /**
         * 获取个人信息成功
         *
         * @param info 个人信息
         */
        fun m2pGetPersonalInfoSuccess(info: PersonalInfo)

        /**
         * 开户成功
         * @param data 开户成功后返回的数据
         */
        fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean)

        /**
         * 开户失败
         * @param errorMsg 错误信息
         */
        fun m2pCreateError(errorMsg: String)
    }
}
