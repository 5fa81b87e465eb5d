/*
 * Runs paging, refresh and sorting for the stock list, and passes taps and snapshot results
 * between adapter, model and view. It keeps the market id, list type, sort settings and the next
 * page number. The loading flag lets only one page request run at a time. A refresh asked for
 * during a request sets pendingRefresh, and the next result or error callback then discards its
 * outcome and reloads from page 1.
 */
package com.evretra.bls.market.marketmain.normal

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class StockListPresenter(view: StockListMVP.IView) : ImpBasePresenter2<StockListMVP.IView>(view), StockListMVP.IPresenter {

    private val model: StockListModel = StockListModel(this)

    private var type: String = ""

    /**
     * Holds the page to request next.
     */
    private var pageIndex = 1

    private var marketId: String = ""

    /**
     * loading blocks overlapping requests. It is cleared only by the result or error callback; a
     * refresh asked for meanwhile is rerun then.
     */
    @Volatile
    private var loading = false

    @Volatile
    private var pendingRefresh = false

    private var sortBy : Int? = null

    private var sortOrder: Int? = null

    override fun getStocksByType(marketId: String, type: String) {
        this.marketId = marketId
        this.type = type
        onRefresh()
    }

    override fun onRefresh() {
        pageIndex = 1
        if (loading) pendingRefresh = true
        load()
    }



    private fun load() {
        // A call made while a request is in flight is ignored; only a refresh is rerun after it.
        if (loading){
            return
        }
        loading = true
        // pageIndex++ sends the current page and then advances the counter, so after the first
        // load from onRefresh it reads 2.
        model.getStocksByType(marketId,type,pageIndex++,sortBy,sortOrder)
    }


    override fun onLoadMore() {
        load()
    }



    override fun sort(sortBy: Int, sortType: Int) {
        getView()?.p2vShowLoading()
        this.sortBy = sortBy
        // sortType 1 maps to order 1 and sortType 2 to order 0. Any other value clears both sort
        // fields, so the request goes out unsorted.
        this.sortOrder = when (sortType) {
            1 -> 1
            2 -> 0
            else -> {
                null
            }
        }
        if (sortOrder == null){
            this.sortBy = null
        }
        this.onRefresh()

    }

    override fun getStocksByTypeResult(dataList: List<MarketStockValueBean>, pageIndex: Int) {
        loading = false
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh()
            return
        }
        getView()?.p2vHideLoading()
        if (pageIndex == 1){
            getView()?.showStocksByType(dataList)
        }else{
            getView()?.showMoreStocksByType(dataList)
        }
        // A page with fewer than 20 stocks, the model's page size, means no more pages remain.
        getView()?.enableLoadMore(dataList.size >=20)
    }



    override fun getStocksByTypeError(isServer: Boolean,pageIndex: Int) {
        loading = false
        // Rewinds the counter to the failed page so the next load retries it. For example, if page
        // 3 fails, pageIndex goes back from 4 to 3.
        this.pageIndex = pageIndex
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh()
            return
        }
        getView()?.p2vHideLoading()
        getView()?.showError(isServer,pageIndex == 1)
    }

    override fun switchQuoteFieldOnClick() {
        getView()?.switchQuoteFieldOnClick()
    }

    override fun onItemClick(position: Int, item: MarketStockValueBean) {
        getView()?.onItemClick(position,item)
    }

    override fun postSnapshotByIds(ids: List<String>) {
        if (ids.isEmpty()) return
        model.postSnapshotByIds(ids)
    }

    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        getView()?.updateSnapshot(dataList)
    }

}
