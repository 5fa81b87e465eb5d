/*
 * Defines the view, model and presenter roles for the subscribed-strategies screen. The model
 * makes the network calls and reports each result back through the presenter's success and failure
 * methods. The presenter then drives the view methods. A strategy id and a row position are passed
 * through subscribe and unsubscribe so the view can find the row to update. Only the id comes back
 * to unsubscribeSuccess, and only the position to subscribeSuccess.
 */
package com.evretra.bls.vip.ai.subscribed

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.ai.common.bean.SubscribedBean

interface SubscribedMVPContract {
    interface IView: IBaseView {
        fun showData(list:List<SubscribedBean>)
        fun showPopularData(list :List<SubscribedBean>)
        fun showLoadMoreData(list:List<SubscribedBean>)
        fun onError(isServerError:Boolean,strErrMsg:String?)
        fun unsubscribeSuccess(strategyId: String, position: Int)
        fun subscribeSuccess(position: Int)
        fun enableLoadMore(enable:Boolean)
    }
    interface IModel: IBaseModel {
        fun getSubscribedData(page:Int)
        fun unsubscribe(strategyId:String,position: Int)
        fun subscribe(strategyId:String,position: Int)
    }
    interface IPresenter: IBasePresenter {
        /**
         * totalPage is sent along with each page so the presenter can decide whether load-more
         * stays enabled.
         */
        fun getDatsSuccess(list:List<SubscribedBean>,totalPage:Int)
        fun getDataFail(isServerError:Boolean,strErrMsg:String?)
        fun getData()
        fun refresh()
        fun loadMore()
        fun unsubscribe(strategyId:String,position: Int)
        fun subscribe(strategyId:String,position: Int)
        fun unsubscribeSuccess(strategyId: String, position: Int)
        fun unsubscribeFail(strErrMsg: String?)
        fun subscribeSuccess(position: Int)
        fun subscribeFail(strErrMsg: String?)
    }
}
