/*
 * Implements the model by forwarding each presenter request to MarketApi with an anonymous
 * SimpleCallBack and routing the result to the presenter given at construction, which is its only
 * state. Drag sort and move-to-last share one private helper and differ only in the sort value and
 * in which presenter callbacks they target. Batch delete and delete-all both report through the
 * batch-delete callbacks, with delete-all passing an empty ID list. Except for the stock fetch,
 * which keeps isServerError, failures reach the presenter as just the message, and errCode is
 * always dropped.
 */
package com.evretra.bls.market.marketmain.batcheditwatch.model

import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.market.marketmain.batcheditwatch.contract.BatchEditWatchContract
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.entity.DelMyStockItemBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class ImpBatchEditWatchModel constructor(private val iPresenter: BatchEditWatchContract.IPresenter) : BatchEditWatchContract.IModel {

    override fun p2mGetMyStocks(pageIndex: Int, sortBy : Int?, sortOrder: Int?) {
        // The page size is fixed at 20, and pageIndex, sortBy and sortOrder pass through
        // unchanged, including null sort values.
        MarketApi.getMyStocks(pageIndex, 20, sortBy, sortOrder , object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pGetStocksSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetStocksError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mSortMyStock(dataPlatform: String, stockId: String, sort: Int?, topState: Boolean) {
        callSortMyStockApi(dataPlatform, stockId, sort, topState, iPresenter::m2pSortMyStockResponse, iPresenter::m2pSortMyStockFailure)
    }

    override fun p2mMoveToLast(dataPlatform: String, stockId: String, topState: Boolean) {
        // The only difference from a drag sort is the fixed sort value -1, so the server request
        // is otherwise identical.
        callSortMyStockApi(dataPlatform, stockId,-1, topState, iPresenter::m2pMoveToLastSuccess, iPresenter::m2pMoveToLastFailure)
    }

    /**
     * Receiving the callbacks as function references lets both sort operations reuse one API call
     * while reporting to different presenter methods.
     */
    private fun callSortMyStockApi(dataPlatform: String, stockId: String, sort: Int?, topState: Boolean,
                                   onSuccess: (returnModel: ReturnModel) -> Unit,
                                   onError: (msg: String?) -> Unit) {
        MarketApi.sortMyStockV2(dataPlatform, stockId, sort, topState, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                onSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                onError(strErrMsg)
            }
        })
    }

    override fun p2mDeleteBatchStocks(selectedStocks: List<OptionalMarketStockBean>) {
        // A null stockId or dataPlatform becomes an empty string rather than being dropped, so the
        // request list is always the same size as the selection.
        val list = selectedStocks.map {
            DelMyStockItemBean(it.stockId ?: "", it.dataPlatform ?: "")
        }
        // IDs are captured before the call, so the success callback reports exactly the requested
        // IDs in selection order, whatever the response contains.
        val stockIds = selectedStocks.map { it.stockId ?: "" }
        MarketApi.deleteBatchMyStock(list, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pDeleteBatchStocksSuccess(returnModel, stockIds)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pDeleteBatchStocksFailure(strErrMsg)
            }
        })
    }

    override fun p2mDeleteAllMyStock() {
        MarketApi.deleteAllMyStock(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // An empty list is passed because no specific IDs were sent, which reuses the
                // batch-delete success path.
                iPresenter.m2pDeleteBatchStocksSuccess(returnModel, listOf())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pDeleteBatchStocksFailure(strErrMsg)
            }
        })
    }
}
