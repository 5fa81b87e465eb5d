/*
 * Declares the contract for the short-interest list. Each result comes back with the page index it
 * was requested for and a has-more flag. The view receives either a full replacement or appended
 * rows, plus a switch for load-more.
 */
package com.evretra.bls.market.detail.main.tab.company.short_interest

import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ShortInterestMVP {
    interface IView : IBaseView {
        fun showShortInterestData(list: List<ShortInterestBean>)

        fun showShortInterestMoreData(list: List<ShortInterestBean>)

        fun showError(isServerError: Boolean)

        fun enableMore(enable: Boolean)
    }

    interface IPresenter {

        fun getShortInterest(stockId: String)

        fun getShortInterestSuccess(list: List<ShortInterestBean>, pageIndex: Int, hasMore: Boolean)

        fun getShortInterestFail(isServerError: Boolean, strErrMsg: String?)

        fun loadMore()
    }

    interface IModel : IBaseModel {
        fun getShortInterest(stockId: String, pageIndex: Int)
    }
}
