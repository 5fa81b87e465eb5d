/*
 * Drives the rating detail screen. Init reads the intent and starts the first fetch, loadMore
 * requests further pages, and the model's callbacks update the view and the paging state. lastId
 * acts as a cursor, and allowLoadMore acts as a gate that stays closed while a page request is
 * pending.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.content.Intent
import com.evretra.bls.market.detail.main.tab.information.rating.RatingDetailBean
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class RatingDetailPresenter(view: RatingDetailContract.IView) :
    ImpBasePresenter2<RatingDetailContract.IView>(view), RatingDetailContract.IPresenter {

    private val mode = RatingDetailModel(this)
    /**
     * Starts as the id from the intent, then becomes the id of the last item received, so each
     * next page is requested from that point.
     */
    private var lastId = ""
    private var allowLoadMore = false
    private var isOneDetail = false

    override fun init(intent: Intent?) {
        // With no intent, nothing is loaded and paging stays closed.
        val intent = intent ?: return
        isOneDetail = intent.getBooleanExtra("action_flag", false)
        // A missing extra becomes the text "null" through toString.
        lastId = intent.getStringExtra("action_data").toString()
        getView()?.p2vShowLoading()
        allowLoadMore = false
        mode.getRatingDetail(lastId, isOneDetail, true)
    }

    override fun loadMore() {
        if (isOneDetail) return
        if (!allowLoadMore) return
        // The gate is closed before the request, so repeated scroll triggers send only one request
        // until a reply reopens it.
        allowLoadMore = false
        mode.getRatingDetail(lastId, isOneDetail, false)
    }

    override fun getRatingDetailSuccess(bean: RatingDetailBean, isMore: Boolean) {
        getView()?.p2vHideLoading()
        if (isMore) {
            getView()?.showRatingDetailMore(bean)
        } else {
            getView()?.showRatingDetail(bean)
        }
        if (bean.ratingDetailModelList.isNotEmpty()) {
            lastId = bean.ratingDetailModelList.last().id
        }
        // A full page suggests more data may exist: 20 items reopen paging, while 7 items stop it.
        allowLoadMore = bean.ratingDetailModelList.size >= 20
    }

    override fun getRatingDetailFail(isServerError: Boolean) {
        getView()?.p2vHideLoading()
        getView()?.showError(isServerError)
        // The gate is reopened on failure so that a later loadMore can retry.
        allowLoadMore = true
    }

    override fun m2pAddSuccess(id: String) {
        getView()?.addCollectSuccess(id)
    }

    override fun m2pAddFailure(strErrMsg: String?) {
        getView()?.p2vShowMessage(strErrMsg)
    }

    @CheckLogin
    override fun addCollect(id: String) {
        mode.addCollect(id)
    }

    override fun m2pDeleteSuccess(id: String) {
        getView()?.deleteCollectSuccess(id)
    }

    override fun m2pDeleteFailure(strErrMsg: String?) {
        getView()?.p2vShowMessage(strErrMsg)
    }

    @CheckLogin
    override fun delCollect(id: String) {
        mode.delCollect(id)
    }

}
