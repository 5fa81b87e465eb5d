/*
 * Connects a subscribe view to SubscribeMVPModel. subscribe and unsubscribe show the loading
 * indicator and start the request. Each result callback hides the indicator, then either tells the
 * view which strategy id succeeded or shows the failure message. View calls are skipped when
 * getView() returns null.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * <pre>
 *     desc  : 用户订阅/取消订阅策略
 * </pre>
 */

open class SubscribeMVPPresenter(view: SubscribeMVPContract.IView) : ImpBasePresenter2<SubscribeMVPContract.IView>(view), SubscribeMVPContract.IPresenter {

    /**
     * Built lazily on the first request without synchronization, so it must be used from only one
     * thread.
     */
    protected val model: SubscribeMVPModel by lazy(LazyThreadSafetyMode.NONE) { SubscribeMVPModel(this) }

    /*取消订阅*/
    override fun unsubscribe(strategyId: String) {
        getView()?.p2vShowLoading()
        model.unsubscribe(strategyId)
    }

    /*取消订阅成功*/
    override fun unsubscribeSuccess(strategyId: String) {
        getView()?.p2vHideLoading()
        getView()?.unsubscribeSuccess(strategyId)
    }

    /*取消订阅失败*/
    override fun unsubscribeFail(msg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
    }

    /*订阅*/
    override fun subscribe(strategyId: String) {
        getView()?.p2vShowLoading()
        model.subscribe(strategyId)
    }

    /*订阅成功*/
    override fun subscribeSuccess(strategyId: String) {
        getView()?.p2vHideLoading()
        getView()?.subscribeSuccess(strategyId)
    }

    /*订阅失败*/
    override fun subscribeFail(msg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
    }
}
