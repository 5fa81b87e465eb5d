/*
 * Defines the MVP roles for the rating list. The view calls IPresenter.init or loadMore, the
 * presenter calls IModel.getRating, and the model reports back through getRatingSuccess or
 * getRatingFail, which the presenter turns into IView calls.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface RatingContract {
    interface IModel : IBaseModel {
        fun getRating(stockId: String, timestamp: Long)
    }

    interface IView : IBaseView {
        fun showRating(list: List<RatingBean>)
        fun showRatingMore(list: List<RatingBean>)
        fun showError(isServerError: Boolean)
        fun enableMore(enable: Boolean)
    }

    interface IPresenter {
        fun init(stockId: String)
        fun loadMore()
        fun getRatingSuccess(list: List<RatingBean>)
        fun getRatingFail(isServerError: Boolean, errorMsg: String?)
    }
}
