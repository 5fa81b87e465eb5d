/*
 * Loads a stock's announcements page by page through AnnounceModel and sends each page to the
 * view. The pubTime of the last item received is the cursor for the next request, so init must run
 * before loadMore.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class AnnouncePresenter(view: AnnounceContract.IView) : ImpBasePresenter2<AnnounceContract.IView>(view), AnnounceContract.IPresenter {

    private val mode = AnnounceModel(this)
    private var stockId = ""
    private var lastTime = 0L

    override fun init(stockId: String) {
        this.stockId = stockId
        lastTime = 0L
        mode.getAnnounce(stockId, lastTime)
    }

    override fun loadMore() {
        mode.getAnnounce(stockId, lastTime)
    }

    override fun getAnnounceSuccess(list: List<AnnounceBean>) {
        getView()?.p2vHideLoading()
        // This check comes before the cursor is moved below, so a cursor still at 0 marks the
        // first page and the list is replaced rather than appended.
        if (lastTime == 0L) {
            getView()?.showAnnounce(list)
        } else {
            getView()?.showAnnounceMore(list)
        }
        if (list.isNotEmpty()) {
            lastTime = list.last().pubTime
        }
        // A page of 20 or more items allows another load; 15 items turns loading more off.
        getView()?.enableMore(list.size >= 20)
    }

    override fun getAnnounceFail(isServerError: Boolean, errorMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.showError(isServerError, errorMsg)
    }

}
