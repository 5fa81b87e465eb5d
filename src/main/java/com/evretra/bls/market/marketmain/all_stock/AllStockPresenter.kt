/*
 * Drives the paged, sortable stock list. It holds the current market, stock type, sort settings
 * and the next page number, and requests one page at a time. A refresh, a type change and a sort
 * each reset to page 1. Results for page 1 replace the list, and later pages are appended. A
 * refresh asked for while a request is in flight is replayed when that request ends.
 */
package com.evretra.bls.market.marketmain.all_stock

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class AllStockPresenter(view: AllStockMVPContract.IView) :
    ImpBasePresenter2<AllStockMVPContract.IView>(view), AllStockMVPContract.IPresenter {

    private val model = AllStockModel(this)

    private var type = ""
    private var pageIndex = 1
    private var sortBy: Int? = 3
    private var sortOrder: Int? = 1
    private var marketId = ""

    /**
     * Allows one page request at a time. Only the result or error callback clears it; a refresh
     * asked for meanwhile is run once that request ends, and its reply is dropped.
     */
    @Volatile
    private var loading = false

    @Volatile
    private var pendingRefresh = false

    override fun onRefresh() {
        pageIndex = 1
        if (loading) pendingRefresh = true
        load()
    }

    private fun load() {
        if (loading) return
        loading = true
        // pageIndex holds the next page to fetch; it is sent and then incremented, so after a
        // refresh it goes from 1 to 2.
        model.getStocksByType(marketId, type, pageIndex++, sortBy, sortOrder)
    }

    override fun onLoadMore() {
        load()
    }

    override fun sort(sortBy: Int, sortType: Int) {
        view?.p2vShowLoading()
        this.sortBy = sortBy
        // sortType 1 maps to order 1 and 2 maps to order 0. Anything else clears both fields; for
        // example, sort(5, 0) sends no sort parameters.
        sortOrder = when (sortType) {
            1 -> 1
            2 -> 0
            else -> null
        }
        if (sortOrder == null) {
            this.sortBy = null
        }
        onRefresh()
    }

    override fun getBourseByMarketId(marketId: String) {
        this.marketId = marketId
        model.getBourseByMarketId(marketId)
    }

    override fun getBourseByMarketIdResult(dataList: List<StockTypeBean>) {
        view?.showBourseByMarketId(dataList)
    }

    override fun getStocksByType(type: String) {
        view?.p2vShowLoading()
        this.type = type
        onRefresh()
    }

    override fun getStocksByTypeResult(dataList: List<StockBean>, pageIndex: Int) {
        loading = false
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh()
            return
        }
        view?.p2vHideLoading()
        if (pageIndex == 1) {
            view?.showStocksByType(dataList)
        } else {
            view?.showMoreStocksByType(dataList)
        }
        // A page shorter than 20 rows marks the end, while a full page of 20 assumes more may
        // follow.
        view?.hasMore(dataList.size >= 20)
    }

    override fun getStocksByTypeError(isServer: Boolean, pageIndex: Int) {
        loading = false
        // Rewinds the counter to the failed page so that the next load retries it; for example, if
        // page 3 fails, pageIndex goes from 4 back to 3.
        this.pageIndex = pageIndex
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh()
            return
        }
        view?.p2vHideLoading()
        view?.showError(isServer, pageIndex == 1)
    }

    override fun postSnapshotByIds(ids: List<String>) {
        if (ids.isNotEmpty()) {
            model.postSnapshotByIds(ids)
        }
    }

    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        view?.updateSnapshot(dataList)
    }
}
