/*
 * Keeps the paging cursor for one stock. init resets it to 0 and requests the first page, loadMore
 * requests from the cursor, and each successful non-empty page moves the cursor to its last item's
 * pubTime.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class RatingPresenter(view: RatingContract.IView) : ImpBasePresenter2<RatingContract.IView>(view),
    RatingContract.IPresenter {
    private val mode = RatingModel(this)
    private var stockId = ""
    private var lastTime = 0L
    override fun init(stockId: String) {
        this.stockId = stockId
        lastTime = 0L
        mode.getRating(stockId, 0)
    }

    override fun loadMore() {
        mode.getRating(stockId, lastTime)
    }

    override fun getRatingSuccess(list: List<RatingBean>) {
        getView()?.p2vHideLoading()
        // A cursor of 0 means this result answers init, so it replaces the list; otherwise it is
        // appended. For example, if the first page ends at pubTime 1000, the next loadMore sends
        // 1000 and its items are appended.
        if (lastTime == 0L)
            getView()?.showRating(list)
        else {
            getView()?.showRatingMore(list)
        }
        if (list.isNotEmpty()) {
            lastTime = list.last().pubTime
        }
        // Fewer than 20 items is treated as the last page. A full page of 20 keeps load-more on,
        // even when no further items exist.
        getView()?.enableMore(list.size >= 20)
    }

    override fun getRatingFail(isServerError: Boolean, errorMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.showError(isServerError)
    }
}
