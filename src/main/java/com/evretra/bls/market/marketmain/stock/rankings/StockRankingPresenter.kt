/*
 * Drives a paged, sortable stock ranking list. Init, refresh, load-more and sort all go through
 * load, which asks the model for the next page. The model answers through the result and error
 * callbacks, which clear the in-flight flag, replay any queued refresh and then update the view.
 */
package com.evretra.bls.market.marketmain.stock.rankings

import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.market.entity.MarketStockValueBean

internal class StockRankingPresenter(view: StockRankingContract.IView) :
    ImpBasePresenter2<StockRankingContract.IView>(view),
    StockRankingContract.IPresenter {

    private val model = StockRankingModel(this)

    private var pageIndex = 1
    private var marketId = ""
    private var type = ""
    private var sortBy: Int? = null
    private var sortOrder: Int? = null

    @Volatile
    private var loading: Boolean = false

    @Volatile
    private var pendingRefresh = false

    override fun init(marketId: String, type: String) {
        this.marketId = marketId
        this.type = type
        onRefresh()
    }

    private fun load() {
        // Drops any request while one is in flight; a refresh is rerun once it ends. The flag is
        // cleared only in the result and error callbacks.
        if (loading) return
        loading = true
        // The post-increment sends the current page and then advances it: after a refresh page 1
        // is requested, and the next load-more requests page 2.
        model.getHomeStocksByType(marketId, type, pageIndex++, sortBy, sortOrder)
    }

    override fun onRefresh() {
        pageIndex = 1
        // A refresh that arrives mid-request is not lost; the callbacks rerun it once the current
        // request ends.
        if (loading) pendingRefresh = true
        load()
    }

    override fun onLoadMore() {
        load()
    }

    override fun sort(sortBy: Int, sortType: Int) {
        view?.p2vShowLoading()
        this.sortBy = sortBy
        // Only 1 and 2 select an order, as 1 and 0. Any other value also clears sortBy, so the
        // list goes back to unsorted.
        this.sortOrder = when (sortType) {
            1 -> 1
            2 -> 0
            else -> null
        }
        if (sortOrder == null) this.sortBy = null
        onRefresh()
    }

    override fun getStockListResult(dataList: List<StockBean>, pageIndex: Int) {
        //分页
        loading = false
        if (pendingRefresh) {
            pendingRefresh = false
            // The stale page is discarded rather than shown, because the list is being reloaded
            // from page 1.
            onRefresh()
            return
        }
        view?.p2vHideLoading()
        if (pageIndex == 1) {
            view?.showStocksByType(dataList)
        } else {
            view?.showStocksByTypeMore(dataList)
        }
        //1页20条数据
        view?.hasMore(dataList.size >= 20)
    }

    override fun getStockListError(isServerError: Boolean, pageIndex: Int) {
        loading = false
        // Load has already advanced the counter, so it is reset to the page the model reports and
        // the next load asks for that page.
        this.pageIndex = pageIndex
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh()
            return
        }
        view?.p2vHideLoading()
        view?.showError(isServerError, pageIndex == 1)
    }

    override fun postSnapshotByIds(ids: List<String>) {
        // An empty id list skips the model call.
        if (ids.isEmpty()) return
        model.postSnapshotByIds(ids)
    }

    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        view?.updateSnapshot(dataList)
    }
}
