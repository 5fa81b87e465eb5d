/*
 * Defines the MVP contract for the rating detail page, where calls flow from view to presenter to
 * model. The model loads rating details and adds or removes favorites. Its results return through
 * the presenter's success, failure and m2p methods, and the presenter then drives the IView
 * methods.
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.content.Intent
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean

interface RatingDetailF10Contract {
    interface IModel : IBaseModel {
        /**
         * Returns Unit; results reach the presenter through getRatingDetailSuccess or
         * getRatingDetailFail.
         */
        fun getRatingDetailF10(
            id: String,
            paramsBean: MarketF10NewsDetailParamsBean?,
            isOneDetail: Boolean,
            includeReqNews: Boolean
        )

        fun addCollect(id: String)
        fun delCollect(id: String)
    }

    interface IView : IBaseView {
        fun showRatingDetail(bean: List<RatingBean>)
        fun showRatingDetailMore(bean: List<RatingBean>)
        fun showError(isServerError: Boolean)

        fun addCollectSuccess(id: String)
        fun deleteCollectSuccess(id: String)
        fun share(paramsBean: MarketF10NewsDetailParamsBean?)
    }

    interface IPresenter {
        fun init(intent: Intent?)
        /**
         * isMore selects between the view's replace path, showRatingDetail, and its append path,
         * showRatingDetailMore.
         */
        fun getRatingDetailSuccess(bean: List<RatingBean>, isMore: Boolean)
        fun getRatingDetailFail(isServerError: Boolean)
        fun loadMore()

        fun addCollect(id: String)
        fun delCollect(id: String)
        fun m2pAddSuccess(id: String)
        fun m2pDeleteSuccess(id: String)
        fun m2pAddFailure(strErrMsg: String?)
        fun m2pDeleteFailure(strErrMsg: String?)

        /**
         * Called from both the toolbar share icon and each item's share button; the view's share
         * receives the params bean.
         */
        fun doShare()
    }
}
