/*
 * Drives paging and sorting of the crypto ranking list, keeping the current bourse, list type,
 * sort settings and page index between requests. setBourseId triggers the first load, so
 * setCurrencyType must be called before it for its sort defaults to apply. The loading flag allows
 * one ranking request at a time. A first-page request made in the meantime is remembered in
 * pendingRefresh and rerun when the in-flight request finishes, and that request's stale result is
 * discarded.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.cryptocurrency.bean.CurrencyType
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.entity.market.QuoteField

class RankingPresenter(view: RankingContract.IView) :
    ImpBasePresenter2<RankingContract.IView>(view),
    RankingContract.IPresenter {
    private val model=RankingModel(this@RankingPresenter)
    private var type=1               //虚拟货币  4 - 24H涨幅榜    5 24H跌幅榜
    private var pageIndex = 1
    private var bourseId=""
    private var sortBy :Int?=null
    private var sortOrder :Int?=null

    @Volatile
    private var loading = false

    @Volatile
    private var pendingRefresh = false

    override fun setCurrencyType(type: Int) {
        this.type = type
        sortBy =null
        sortOrder=null
        // The UP and DOWN lists sort by QuoteField.convert(101), with sortOrder 0 for DOWN and 1
        // for UP; other types keep both fields unset.
        if (type==CurrencyType.UP||type==CurrencyType.DOWN){
            sortBy= QuoteField.convert(101)
            sortOrder =if (type==CurrencyType.DOWN) 0 else 1
        }
    }

    override fun setBourseId(bourseId: String) {
        this.bourseId = bourseId
        refresh()
    }


    override fun getBourseByMarketId(marketId: String) {
        model.getBourseByMarketId(marketId)
    }

    override fun getBourseByMarketIdResult(dataList: List<StockTypeBean>) {
        view?.showBourse(dataList)
    }

    override fun getBourseByMarketIdError(isServerError: Boolean) {
        view?.showError(isServerError)
    }

    override fun sort(sortBy: Int, sortType: Int) {
        this.sortBy = sortBy
        when (sortType){
            // Sort type 1 maps to order 1 and type 2 to order 0; any other type clears both fields
            // so the request carries no sort.
            1-> sortOrder = 1
            2-> sortOrder = 0
            else->{
                sortOrder =null
            }
        }
        if (sortOrder==null){
            this.sortBy=null
        }
        refresh()
    }

    override fun refresh() {
        pageIndex=1
        getCryptoRankingByType(bourseId,type, pageIndex,sortBy,sortOrder)
    }

    override fun loadMore() {
        // Checking before the increment keeps pageIndex from advancing for a request that would be
        // dropped.
        if (loading) return
        pageIndex++
        getCryptoRankingByType(bourseId,type, pageIndex,sortBy,sortOrder)
    }

    override fun getCryptoRankingByType(bourseId: String, type: Int, pageIndex: Int, sortBy: Int?, sortOrder: Int?) {
        // A call made while a request is in flight is dropped; a first-page call is rerun once it ends.
        if (loading) {
            if (pageIndex == 1) pendingRefresh = true
            return
        }
        loading = true
        model.getCryptoRankingByType(bourseId,type,pageIndex,sortBy,sortOrder)
    }

    override fun getCryptoByTypeResult(dataList: List<MarketStockValueBean>, pageIndex: Int) {
        loading = false
        if (pendingRefresh) {
            pendingRefresh = false
            refresh()
            return
        }
        if (pageIndex==1){
            view?.showCryptocurrencyList(dataList)
        }else{
            view?.showMoreCryptocurrencyList(dataList)

        }
        // A full page of 20 rows leaves paging on, while a shorter page, including an empty one,
        // turns it off.
        view?.enableMore(dataList.size>=20)
    }

    override fun getCryptoByTypeError(isServer: Boolean, pageIndex: Int) {
        loading = false
        // Rolls the page back so the next loadMore retries it: a failed page 3 leaves pageIndex at
        // 2, and loadMore then asks for page 3 again.
        if (pageIndex > 1) this.pageIndex = pageIndex - 1
        if (pendingRefresh) {
            pendingRefresh = false
            refresh()
            return
        }
        // Later-page failures show nothing; only a failed first page reaches the view.
        if (pageIndex==1){
            view?.showListError(isServer)
        }
    }

    override fun postSnapshotByIds(ids: List<String>) {
        if(ids.isEmpty()) return
        model.postSnapshotByIds(ids)
    }

    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        view?.updateSnapshot(dataList)
    }

}
