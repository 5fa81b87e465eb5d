/*
 * Declares the view, model and presenter roles of the signal detail screen. The presenter forwards
 * requests to the model, the model reports each outcome back through the presenter's result
 * methods, and the presenter passes the data on to the view.
 */
package com.evretra.bls.vip.ai.detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.vip.ai.common.bean.RecommendBestAccountBean
import com.evretra.bls.vip.ai.common.bean.SubscribedBean

interface AiSignalDetailContract {
    interface IView : IBaseView {

        /**
         * 详情返回
         */
        fun getDetailResult(statusBean: HttpStatusBean, data: AiSignalDetailBean?)

        /**
         * 返回最优账号列表
         */
        fun getRecommendAccountResult(data: List<RecommendBestAccountBean>)

        /**
         * 返回推荐跟单
         */
        fun getRecommendStrategyResult(data: List<SubscribedBean>)
    }


    interface IModel : IBaseModel {
        /**
         * 获取策略信号量详情
         */
        fun getDetail(signalId: String)

        /**
         * 获取推荐策略
         */
        fun getRecommendStrategy()

        /**
         * 获取最优账户列表
         */
        fun getRecommendAccount(size: Int)
    }

    interface IPresenter : IBasePresenter {

        /**
         * 获取策略信号量详情
         */
        fun getDetail(isInit: Boolean, signalId: String)

        /**
         * The view's counterparts of these result methods take only the data, so the status and
         * error details go no further than the presenter.
         */
        fun getDetailResult(statusBean: HttpStatusBean, data: AiSignalDetailBean?)

        /**
         * 获取推荐
         */
        fun getRecommend()

        fun getRecommendStrategyResult(statusBean: HttpStatusBean, data: List<SubscribedBean>)

        /**
         * The success flag and optional error text let a failure be told apart from a genuinely
         * empty list; both cases still deliver a list, which is empty on failure.
         */
        fun getRecommendAccountResult(success: Boolean, err: String?, data: List<RecommendBestAccountBean>)

    }
}
