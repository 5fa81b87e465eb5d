/*
 * Contract for the overview tab: the view gives the presenter a stock id, the presenter asks the
 * model, the model reports back to the presenter, and the presenter updates the view.
 */
package com.evretra.bls.market.detail.main.tab.overview

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface OverviewMVP {

    interface IModel : IBaseModel {
        fun p2mGetData(stockId: String)
    }

    interface IView : IBaseView {
        /**
         * isServerError is false when the request went through but returned a non-success
         * sub-code.
         */
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowData(beans: List<OverviewShowBean>, title: String, content: String)
    }

    interface IPresenter : IBasePresenter {
        fun m2pGetDataSuccess(data: OverviewBean)
        fun m2pGetDataError(isServerError: Boolean)
        fun v2pInitData(stockId: String)
    }
}
