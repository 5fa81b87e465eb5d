/*
 * Defines the view, presenter and model roles of the subscription list screen. The view receives
 * p2v results, the presenter takes v2p requests, and the model runs p2m network calls with a
 * CallBack.
 */
package com.evretra.bls.vip.vipmain_subscription

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.vipmain_subscription.entity.VipSubscriptionBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack

interface VipSubscriptionContract{

    /**
     * Callbacks the presenter uses to push list data, failures and unsubscribe results to the
     * screen.
     */
    interface View : IBaseView {
        /**
         * 显示我订阅的策略失败
         */
        fun p2vShowMyStrategyError(serverError: Boolean, failMsg: String?)

        /**
         * 显示我订阅的策略列表
         */
        fun p2vShowMyStrategyList(pageBean: ApiPageBean<VipSubscriptionBean>)

        /**
         * 显示取消订阅成功
         */
        fun p2vShowUnsubscribeStrategySuccess(position : Int)

        /**
         * 显示取消订阅失败
         */
        fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg: String?)
    }


    /**
     * Requests from the screen: first load, refresh, load-more, refresh-state query, unsubscribe
     * and page restore.
     */
    interface Presenter : IBasePresenter {

        /**
         * 获取我订阅的策略列表
         */
        fun v2pGetMyStrategyList()

        /**
         * 下拉刷新
         */
        fun v2pRefresh()

        /**
         * 上拉加载更多
         */
        fun v2pLoadMore()

        /**
         * 是否下拉刷新
         */
        fun v2pIsRefresh() : Boolean

        /**
         * [position] 条目位置
         */
        fun v2pUnsubscribeStrategy(strategyId: String,position :Int)
        /**
         * 恢复pageIndex
         */
        fun pRestorePageIndex()
    }

    /**
     * Network calls; results arrive through the given CallBack, not as return values.
     */
    interface Model : IBaseModel {

        /**
         * 我订阅的策略列表
         */
        fun p2mGetMyStrategyList(pageIndex: Int, callBack: CallBack)

        /**
         * 取消订阅
         */
        fun p2mUnsubscribeStrategy(strategyId: String, callBack: CallBack)


        /**
         * Subscribe counterpart of p2mUnsubscribeStrategy.
         */
        fun p2mSubscribeStrategy(strategyId: String, callBack: CallBack)

    }
}
