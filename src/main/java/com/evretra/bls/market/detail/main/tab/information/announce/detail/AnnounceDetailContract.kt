/*
 * Defines the MVP contract for the announcement detail screen. The view calls the presenter, the
 * presenter calls the model, and the model reports back through presenter callbacks instead of
 * return values. getAnnounceDetail and p2mGetAnnounceDetailF10 answer with
 * getAnnounceDetailSuccess, m2pGetAnnounceDetailF10Success or getAnnounceDetailFail; addCollect
 * and delCollect answer with the m2pAdd and m2pDelete callbacks; getTranslationById answers with
 * its own success and fail callbacks.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.content.Intent
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceBean
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailBean
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailF10Bean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.helper.NewsTranslationBean

interface AnnounceDetailContract {
    interface IModel : IBaseModel {
        /**
         * isF10Rating picks the collect type code that AnnounceDetailModel passes to MineApi.
         */
        fun addCollect(id: String, isF10Rating: Boolean)

        fun delCollect(id: String, isF10Rating: Boolean)

        /**
         * isOneDetail sets the page size to 1 or 20, and includeReqNews is sent as "1" or "0".
         * AnnounceDetailModel reports the result with isMore = !includeReqNews.
         */
        fun getAnnounceDetail(id: String, isOneDetail: Boolean, includeReqNews: Boolean)

        /**
         * stockId may be null and is passed unchanged to NewsTranslationHelper.
         */
        fun getTranslationById(id: String, sourceLangId: String, stockId: String?, isF10Rating: Boolean)

        fun p2mGetAnnounceDetailF10(
            id: String,
            paramsBean: MarketF10NewsDetailParamsBean,
            isOneDetail: Boolean,
            isMore: Boolean
        )
    }

    interface IPresenter {
        fun addCollect(id: String)

        fun delCollect(id: String)

        fun getAnnounceDetailFail(isServerError: Boolean)

        /**
         * isMore tells the presenter whether the beans continue a page that was already shown or
         * start a new one.
         */
        fun getAnnounceDetailSuccess(bean: AnnounceDetailBean, isMore: Boolean)

        fun getTranslationById(id: String, sourceLangId: String)

        fun getTranslationByIdFail(isServerError: Boolean, error: String?)

        fun getTranslationByIdSuccess(bean: NewsTranslationBean)

        fun init(intent: Intent?)

        /**
         * AnnounceDetailAdapter checks this to decide whether a share includes the item's path.
         */
        fun isF10(): Boolean

        fun loadMore()

        fun m2pAddFailure(strErrMsg: String?)

        fun m2pAddSuccess(id: String)

        fun m2pDeleteFailure(strErrMsg: String?)

        fun m2pDeleteSuccess(id: String)

        fun m2pGetAnnounceDetailF10Success(bean: AnnounceDetailF10Bean, isMore: Boolean)

        fun refresh()
    }

    interface IView : IBaseView {
        fun addCollectSuccess(id: String)

        fun deleteCollectSuccess(id: String)

        fun p2vSetActionBarTitle(title: String?)

        fun showAnnounceDetail(beanList: List<AnnounceBean>)

        fun showAnnounceDetailMore(beanList: List<AnnounceBean>)

        fun showError(isServerError: Boolean)

        fun showTranslation(bean: NewsTranslationBean)
    }
}
