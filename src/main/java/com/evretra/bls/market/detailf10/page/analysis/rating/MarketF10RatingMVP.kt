/*
 * Defines the contract for the rating list. The view asks for the first page by stock id or for
 * more. The presenter calls the model with a timestamp and an isFirst flag, and the model reports
 * success or failure with that flag, so first and later pages can be handled apart.
 */
package com.evretra.bls.market.detailf10.page.analysis.rating

import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MarketF10RatingMVP {
    interface IModel : IBaseModel {
        /**
         * A timestamp of 0 adds no timestamp query, and isFirst controls whether the cache is read
         * and written.
         */
        fun p2mGetData(stockId: String, timestamp: Long, isFirst: Boolean)
    }

    interface IView : IBaseView {
        fun p2vShowData(data: MarketF10TableBean)
        fun p2vShowDataMore(data: MarketF10TableBean, enableMore: Boolean)
        fun p2vShowFail(isServerError: Boolean, isFirst: Boolean)
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData(stockId: String)
        fun v2pGetDataMore()
        fun m2pGetDataSuccess(data: MarketF10TableBean, isFirst: Boolean)
        fun m2pGetDataFail(isServerError: Boolean, message: String, isFirst: Boolean)
    }
}
