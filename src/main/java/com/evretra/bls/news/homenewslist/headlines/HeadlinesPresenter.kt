/*
 * Drives cursor-based paging in pages of 20. getTopNewsPage resets the cursor and fetches the
 * first page, while loadMore reuses the current cursor. On success it hides loading, syncs read
 * status, shows the list and moves the cursor to the last item's pubTime.
 */
package com.evretra.bls.news.homenewslist.headlines

import com.evretra.bls.news.homenewslist.presenter.Helper
import com.evretra.bls.news.homenewslist.presenter.ImpHomeNewsListPresenter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

class HeadlinesPresenter(var view: HeadlinesContract.IView?) : ImpHomeNewsListPresenter(view),
    HeadlinesContract.IPresenter {

    private val model = HeadlinesModel(this)
    /**
     * Holds the paging cursor, where 0 means the next request fetches the first page.
     */
    private var timestamp = 0L

    override fun getTopNewsPage() {
        timestamp = 0L
        model.getTopNewsPage(timestamp, 20)
    }

    override fun loadMore() {
        model.getTopNewsPage(timestamp, 20)
    }

    override fun getTopNewsPageSuccess(list: List<MarketNewsBean>, isRefresh: Boolean) {
        view?.p2vHideLoading()
        Helper.syncReadStatus(list)
        view?.p2vShowData(list, isRefresh)
        // An empty page leaves the cursor unchanged, so the next loadMore sends the same request
        // again.
        if (list.isNotEmpty()) {
            // For example, if the last item has pubTime 5000, the next loadMore asks for
            // timestamp=5000.
            timestamp = list.last().pubTime
        }
    }

    override fun getTopNewsPageFail(isServerError: Boolean, errMsg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowError(isServerError)
    }

}
