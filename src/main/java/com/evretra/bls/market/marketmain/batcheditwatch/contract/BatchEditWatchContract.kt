/*
 * Declares the MVP contract for batch-editing the watch list of stocks, where calls flow view →
 * presenter → model and results flow back model → presenter → view. Method prefixes name that
 * direction: v2p is called by the view, p2m by the presenter, m2p by the model and p2v by the
 * presenter. Each p2m request has matching m2p success and failure callbacks, except delete-all,
 * which reports through the batch-delete callbacks. The contract holds no state; paging and sort
 * parameters travel as arguments.
 */
package com.evretra.bls.market.marketmain.batcheditwatch.contract

import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface BatchEditWatchContract {

    /**
     * Network operations run asynchronously, so each method returns Unit and its outcome arrives
     * later through an IPresenter m2p callback.
     */
    interface IModel : IBaseModel {
        /**获取自选股*/
        fun p2mGetMyStocks(pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        /**自选股重排(拖动排序或置顶)*/
        fun p2mSortMyStock(dataPlatform: String, stockId: String, sort: Int?, topState: Boolean)

        /**自选股重排(移动到最后)*/
        fun p2mMoveToLast(dataPlatform: String, stockId: String, topState: Boolean)

        /**批量删除自选股*/
        fun p2mDeleteBatchStocks(selectedStocks: List<OptionalMarketStockBean>)

        /**删除全部自选股*/
        fun p2mDeleteAllMyStock()
    }

    /**
     * Combines two roles: m2p methods receive model results, and v2p methods are entry points for
     * view actions.
     */
    interface IPresenter : IBasePresenter {
        /**获取自选股成功*/
        fun m2pGetStocksSuccess(returnModel: ReturnModel)

        /**获取自选股错误*/
        fun m2pGetStocksError(isServerError: Boolean, msg: String?)

        /**自选股重排成功回调*/
        fun m2pSortMyStockResponse(returnModel: ReturnModel)

        /**自选股重排失败回调*/
        fun m2pSortMyStockFailure(message: String?)

        /**移到最后成功回调*/
        fun m2pMoveToLastSuccess(returnModel: ReturnModel)

        /**移到最后失败回调*/
        fun m2pMoveToLastFailure(message: String?)

        /**批量删除自选股成功回调*/
        fun m2pDeleteBatchStocksSuccess(returnModel: ReturnModel, stockIds: List<String>)

        /**批量删除自选股失败回调*/
        fun m2pDeleteBatchStocksFailure(msg: String?)

        /** 进入页面获取自选股操作 */
        fun v2pInit(sortBy: Int?, sortOrder: Int?)

        /**下拉刷新获取自选股操作*/
        fun v2pOnRefresh()

        /**上拉加载获取自选股操作*/
        fun v2pOnLoadMore()

        /**拖动排序操作*/
        fun v2pSortMyStock(dataPlatform: String, stockId: String, sort: Int?, isTop: Boolean)

        /**移到最后*/
        fun v2pMoveToLastWithRefresh(dataPlatform: String, stockId: String, isTop: Boolean)

        /**删除自选股*/
        fun v2pDeleteBatchStocks(selectedStocks: List<OptionalMarketStockBean>)
    }

    /**
     * Presenter-facing operations the view must implement to render stock lists, loading state and
     * errors.
     */
    interface IView : IBaseView {
        /**显示自选股*/
        fun p2vShowStocks(stocks: List<OptionalMarketStockBean>)

        /**显示更多自选股*/
        fun p2vShowMoreStocks(stocks: List<OptionalMarketStockBean>)

        /**结束上拉或者下拉刷新状态*/
        fun p2vFinishLoad()

        /**显示网络错误信息*/
        fun p2vShowNetError(isServerError: Boolean)

        /**显示其他接口错误信息*/
        fun p2vShowError(msg: String?)

        /**启用或者禁用上拉加载*/
        fun p2vEnableLoadMore(enable: Boolean)

        /**排序变更成功回调*/
        fun p2vOnSortChangedSuccess()

        /**删除成功回调*/
        fun p2vOnDeleteSuccess(stockIds: List<String>, isRefresh: Boolean)
    }
}
