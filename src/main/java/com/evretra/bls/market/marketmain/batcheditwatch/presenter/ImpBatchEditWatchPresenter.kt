/*
 * Presenter for a batch-edit watchlist screen. It passes view requests to a model it creates
 * itself: paged loading, reordering, moving a stock to the end and batch deletion. It turns the
 * model's callbacks into view updates. The page index, the has-next flag and the sort chosen in
 * v2pInit persist between calls, so refresh and load-more reuse that sort. In each response
 * callback, only subCode "1000000" counts as success; other codes show the returned message.
 */
package com.evretra.bls.market.marketmain.batcheditwatch.presenter

import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.market.marketmain.batcheditwatch.contract.BatchEditWatchContract
import com.evretra.bls.market.marketmain.batcheditwatch.model.ImpBatchEditWatchModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpBatchEditWatchPresenter(view: BatchEditWatchContract.IView) :
    ImpBasePresenter2<BatchEditWatchContract.IView>(view),
    BatchEditWatchContract.IPresenter {
    private val iModel: BatchEditWatchContract.IModel

    /**
     * Starts at 1 and advances only after a non-empty page arrives, so load-more asks for the next
     * page; init and refresh reset it to 1.
     */
    private var mPageIndex = 1
    private var hasNextPage = true
    private var mSortBy: Int? = null
    private var mSortOrder: Int? = null

    init {
        iModel = ImpBatchEditWatchModel(this)
    }

    /**
     * Stores the sort so later refresh and load-more calls reuse it; until this runs, both fields
     * are null.
     */
    override fun v2pInit(sortBy: Int?, sortOrder: Int?) {
        mSortBy = sortBy
        mSortOrder = sortOrder
        mPageIndex = 1
        iModel.p2mGetMyStocks(mPageIndex, sortBy, sortOrder)
    }

    override fun v2pOnRefresh() {
        mPageIndex = 1
        iModel.p2mGetMyStocks(mPageIndex, mSortBy, mSortOrder)
    }

    override fun v2pOnLoadMore() {
        // The index is not changed here; it relies on the previous successful load having advanced
        // it.
        iModel.p2mGetMyStocks(mPageIndex, mSortBy, mSortOrder)
    }

    override fun m2pGetStocksSuccess(returnModel: ReturnModel) {
        if (returnModel.subCode == "1000000") {
            val stocks =
                BLJsonUtils.fromJsonToList(returnModel.bodyMessage, OptionalMarketStockBean::class.java)
            // 过滤出已关注的股票 (isWatch=true)
            val displayList = (stocks ?: emptyList()).filter { it.isWatch }
            MarketHelper.getInstance().updateValueFromWatchlist(displayList)
            
            // Page 1 replaces the shown list, while any later page is appended.
            if (mPageIndex == 1) {
                view?.p2vShowStocks(displayList)
            } else {
                view?.p2vShowMoreStocks(displayList)
            }
            
            // hasNext is read from the last item after filtering, so a page that is empty or fully
            // filtered out ends paging. For example, a page whose 20 stocks all have isWatch false
            // disables load-more.
            val lastBean = displayList.lastOrNull()
            hasNextPage = lastBean?.isHasNext ?: false
            view?.p2vEnableLoadMore(hasNextPage)
            // On an empty page the index stays put, so a retry asks for the same page.
            if (displayList.isNotEmpty()) {
                mPageIndex++
            }
            view?.p2vFinishLoad()
        } else {
            // Loading is finished before the error is shown, so the refresh or load indicator
            // stops either way.
            view?.p2vFinishLoad()
            view?.p2vShowError(returnModel.message)
        }
    }

    override fun m2pGetStocksError(isServerError: Boolean, msg: String?) {
        view?.p2vFinishLoad()
        view?.p2vShowNetError(isServerError)
    }

    override fun v2pSortMyStock(dataPlatform: String, stockId: String, sort: Int?, topState: Boolean) {
        iModel.p2mSortMyStock(dataPlatform, stockId, sort, topState)
    }

    override fun m2pSortMyStockResponse(returnModel: ReturnModel) {
        if (returnModel.subCode == "1000000") {
            view?.p2vOnSortChangedSuccess()
            view?.p2vShowMessage(returnModel.message)
        } else {
            view?.p2vShowError(returnModel.message)
        }
    }

    override fun m2pSortMyStockFailure(message: String?) {
        view?.p2vShowError(message)
    }

    override fun v2pMoveToLastWithRefresh(dataPlatform: String, stockId: String, topState: Boolean) {
        iModel.p2mMoveToLast(dataPlatform, stockId, topState)
    }

    override fun m2pMoveToLastSuccess(returnModel: ReturnModel) {
        if (returnModel.subCode == "1000000") {
            // 成功后刷新列表
            v2pOnRefresh()
            view?.p2vOnSortChangedSuccess()
            view?.p2vShowMessage(returnModel.message)
        } else {
            view?.p2vShowError(returnModel.message)
        }
    }

    override fun m2pMoveToLastFailure(message: String?) {
        view?.p2vShowError(message)
    }

    override fun v2pDeleteBatchStocks(selectedStocks: List<OptionalMarketStockBean>) {
        iModel.p2mDeleteBatchStocks(selectedStocks)
    }

    override fun m2pDeleteBatchStocksSuccess(returnModel: ReturnModel, stockIds: List<String>) {
        if (returnModel.subCode == "1000000") {
            // The hasNextPage value from the latest page load is passed unchanged; deletion itself
            // never updates it.
            view?.p2vOnDeleteSuccess(stockIds, hasNextPage)
        } else {
            view?.p2vShowError(returnModel.message)
        }
    }

    override fun m2pDeleteBatchStocksFailure(msg: String?) {
        view?.p2vShowError(msg)
    }
}
