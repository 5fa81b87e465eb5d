/*
 * Contract for the recharge data layer; every method returns nothing, so results arrive later
 * through IRechargePresenter callbacks, as ImpRechargeModel shows.
 */
package com.evretra.bls.wallet.recharge.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.flutter.bean.VerifyTokenInfo
import com.evretra.bls.uilib.module.niu.entity.CreateOrderInfo
import com.evretra.bls.uilib.module.niu.entity.RechargeInfo

interface IRechargeModel:IBaseModel {

    //充值获取列表
    fun p2mGetRechargeInfo()

    //获取当前位置
    fun p2mGetCurrentLocation()

    //查询渠道
    fun p2mQueryPayChannel(countryCode:Int)

    //创建订单
    fun p2mCreateOrder(info: CreateOrderInfo,isGoogle:Boolean)

    //充值
    fun p2mRecharge(info: RechargeInfo)

    //验证google token
    fun p2mVerifyGoogleToken(info: VerifyTokenInfo,isPay:Boolean)

    //更新余额
    fun p2mGetAppUserInfoByUid()
}
