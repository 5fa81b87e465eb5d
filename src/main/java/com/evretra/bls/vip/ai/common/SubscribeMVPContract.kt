/*
 * Defines the view, presenter and model roles for subscribing and unsubscribing a strategy by id.
 * The presenter both starts the requests and receives the model's success and fail results, which
 * it forwards to the view.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * <pre>
 *     desc  : 订阅/取消订阅 策略
 * </pre>
 */

interface SubscribeMVPContract {

    //model
    interface IModel : IBaseModel {
        /**
         * The model is handed its presenter to report results to, as SubscribeMVPModel is through
         * its constructor.
         */
        fun subscribe(strategyId: String)
        fun unsubscribe(strategyId: String)
    }

    //view
    interface IView : IBaseView {
        fun subscribeSuccess(strategyId: String)
        fun unsubscribeSuccess(strategyId: String)
    }

    //present
    interface IPresenter : IBasePresenter {
        /*进行订阅接口调用*/
        fun subscribe(strategyId: String)

        /*进行取消订阅接口调用*/
        fun unsubscribe(strategyId: String)

        /*订阅成功*/
        fun subscribeSuccess(strategyId: String)

        /*取消订阅成功*/
        fun unsubscribeSuccess(strategyId: String)

        /*订阅失败*/
        fun subscribeFail(msg: String?)

        /*取消订阅失败*/
        fun unsubscribeFail(msg: String?)
    }

}
