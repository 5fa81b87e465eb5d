/*
 * Drives the rating detail screen. It reads the mode flag and params from the intent, shows
 * loading and asks the model for the first page. Later pages use the id of the last received entry
 * as a cursor, gated by allowLoadMore so that only one load-more request is in flight at a time.
 * Collect and share actions are forwarded, and their results are passed on to the view.
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.content.Intent
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep

class RatingDetailPresenter(view: RatingDetailF10Contract.IView) : ImpBasePresenter2<RatingDetailF10Contract.IView>(view),
    RatingDetailF10Contract.IPresenter {
    private val mode = RatingDetailModel(this)

    /**
     * In single-detail mode loadMore never sends a request.
     */
    private var isOneDetail = false
    private var paramsBean: MarketF10NewsDetailParamsBean? = null
    private var lastId: String = ""
    private var allowLoadMore: Boolean = false

    override fun init(intent: Intent?) {
        if (intent == null) return
        isOneDetail = intent.getBooleanExtra("action_flag", false)
        view?.p2vShowLoading()
        allowLoadMore = false
        paramsBean = intent.getSerializableExtra("paramsBean") as? MarketF10NewsDetailParamsBean
        // The first request uses the params' id as its cursor. Each later success replaces it with
        // the id of the last entry received.
        lastId = paramsBean?.id ?: ""
        mode.getRatingDetailF10(lastId, paramsBean, isOneDetail, true)
    }

    override fun loadMore() {
        if (isOneDetail) return
        if (!allowLoadMore) return
        // Cleared before the request so that repeated scroll triggers send only one request until
        // a success or failure sets it again.
        allowLoadMore = false
        mode.getRatingDetailF10(lastId, paramsBean, isOneDetail, false)
    }

    override fun getRatingDetailSuccess(bean: List<RatingBean>, isMore: Boolean) {
        view?.p2vHideLoading()
        if (isMore) {
            view?.showRatingDetailMore(bean)
        } else {
            view?.showRatingDetail(bean)
        }
        if (bean.isNotEmpty()) {
            lastId = bean.last().id
        }

        // A full page suggests more data. For example, 20 entries allow another load, while 7 stop
        // paging.
        allowLoadMore = bean.size >= 20
    }

    override fun getRatingDetailFail(isServerError: Boolean) {
        view?.p2vHideLoading()
        view?.showError(isServerError)
        // Set again after a failure so that the next scroll retries from the same cursor.
        allowLoadMore = true
    }

    @AopKeep
    @CheckLogin
    override fun addCollect(id: String) {
        mode.addCollect(id)
    }

    @AopKeep
    @CheckLogin
    override fun delCollect(id: String) {
        mode.delCollect(id)
    }

    override fun m2pAddFailure(strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
    }

    override fun m2pAddSuccess(id: String) {
        view?.addCollectSuccess(id)
    }

    override fun m2pDeleteFailure(strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
    }

    override fun m2pDeleteSuccess(id: String) {
        view?.deleteCollectSuccess(id)
    }

    override fun doShare() {
        view?.share(paramsBean)
    }

}
