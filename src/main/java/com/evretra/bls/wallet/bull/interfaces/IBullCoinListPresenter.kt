package com.evretra.bls.wallet.bull.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.wallet.bull.model.BullCoinListBean
import com.evretra.bls.wallet.bull.model.BullCoinListItem
import com.evretra.bls.wallet.bull.model.BullCoinTitleBean

/**
 * 永牛币明细接口
 * */
interface IBullCoinListPresenter : IBasePresenter {

    /**
     * 获取用户帐单
     * */
    fun v2pGetUserBill(type: Int)

    /**
     * 获取更多的用户帐单
     * */
    fun v2pGetMoreUserBill()

    /**
     * 请求成功
     * */
    fun m2pGetUserBillSuccess(pageIndex: Int, bullCoinListBean: BullCoinListBean, selectTime: String)

    /**
     * 请求出错
     * */
    fun m2pGetUserBillFail(isServerError: Boolean, msg: String?)

    /**
     * 请求完成
     * */
    fun m2pGetUserBillCompleted()

    /**
     * 获取永牛币日期Header 数据
     * */
    fun v2pGetTopTitle(position: Int, dates: List<BullCoinListItem>): BullCoinTitleBean?

    /**
     * 更新选择的时间
     */
    fun v2pUpdateSelectTime(year: Int, month: Int)
}
