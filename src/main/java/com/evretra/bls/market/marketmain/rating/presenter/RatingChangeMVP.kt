/*
 * Contracts for the rating-change screen: the view calls v2p methods, the presenter calls
 * p2mGetData on the model, the model answers through m2p callbacks, and the presenter drives the
 * view through p2v methods.
 */
package com.evretra.bls.market.marketmain.rating.presenter

import com.evretra.bls.market.marketmain.rating.model.RatingChangeBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface RatingChangeMVP {

    interface IView : IBaseView {

        //展示空界面
        fun p2vShowEmpty()
        //展示错误界面
        fun p2vShowFail(isServerError: Boolean)
        //展示数据
        fun p2vShowData(dataList: List<RatingChangeBean>)
        //展示下一页数据
        fun p2vShowDataMore(dataList: List<RatingChangeBean>, enableMore: Boolean)

    }

    interface IModel : IBaseModel {

        /**
         * A timestamp of 0 means no cursor; isFirst marks a first-page load and is passed back in
         * the m2p callbacks.
         */
        fun p2mGetData(marketId: String, status: String, keyword: String, timestamp: Long, isFirst: Boolean)

    }

    interface IPresenter : IBasePresenter {

        //进入界面加载数据
        fun v2pGetData(marketId: String, status: String, keyword: String)

        //加载更多
        fun v2pGetDataMore()

        fun m2pGetDataSuccess(dataList: List<RatingChangeBean>, isFirst: Boolean)
        fun m2pGetDataEmpty(isFirst: Boolean)
        fun m2pGetDataFail(isServerError: Boolean, message: String, isFirst: Boolean)

    }

}
