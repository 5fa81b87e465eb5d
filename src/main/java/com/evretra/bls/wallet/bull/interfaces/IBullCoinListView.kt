package com.evretra.bls.wallet.bull.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.wallet.bull.model.BullCoinListItem
import com.evretra.bls.wallet.bull.model.BullCoinTitleBean

/**
 * 永牛币明细接口
 * */
interface IBullCoinListView : IBaseView {

    /**
     * 请求货币列表成功
     * */
    fun p2vGetUserBillSuccess(beans: List<BullCoinListItem>)

    /**
     * 是否允许加载更多
     * */
    fun p2vLoadMoreEnable(isEnable: Boolean)

    /**
     * 请求更多货币列表成功
     * */
    fun p2vGetMoreUserBillSuccess(beans: List<BullCoinListItem>)

    /**
     * 请求错误
     * */
    fun p2vShowError(serverError: Boolean)

    /**
     * 页面显示空布局
     * */
    fun p2vShowEmpty()

    /**
     * 隐藏加载框
     * */
    fun p2vShowCompleted()

    /**
     * 更新头部信息
     */
    fun p2vShowSelectTime(bean: BullCoinTitleBean?)

}
