/*
 * Turns the heatmap detail response into a list of sectors sorted by total change rate, reusing
 * the heatmap presenter for loading and filtering. A successful response is parsed into the cached
 * data list, sorted in the current direction and shown. A sort toggle flips the direction,
 * refreshes the view's indicators, re-sorts the cached list without a new request and pushes it
 * back through onUpdateHeatmapData.
 */
package com.evretra.bls.market.stocksector.heatlist.presenter

import com.evretra.bls.market.stocksector.heatlist.contract.HeatListContract
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.stocksector.heatmap.contract.HeatmapContract
import com.evretra.bls.market.stocksector.heatmap.model.ImpHeatmapModel
import com.evretra.bls.market.stocksector.heatmap.presenter.ImpHeatmapPresenter
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.KotlinExtKt
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpHeatListPresenter(val iView: HeatListContract.View?) : ImpHeatmapPresenter(iView),
    HeatListContract.Presenter {

    private val iModel: HeatmapContract.Model = ImpHeatmapModel(this)

    //descending order
    private var upToDownSort = true

    override fun isUpToDownSort(): Boolean {
        return upToDownSort
    }

    fun setUpToDownSort(isUpToDownSort: Boolean) {
        upToDownSort = isUpToDownSort
    }

    override fun v2pChangeSort() {
        // The flag is flipped before p2vChangeSort so the view reads the new direction when it
        // updates its icons.
        setUpToDownSort(!isUpToDownSort())
        iView?.p2vChangeSort()
        sort()
        iView?.onUpdateHeatmapData(data)
    }

    /**
     * sort by total change rate
     */
    private fun sort() {
        // Both branches build a new stable-sorted list, so sectors with equal rates keep their
        // response order; rates 1.2, -0.5, 3.0 become 3.0, 1.2, -0.5 when descending.
        data = if (isUpToDownSort()) {
            data.sortedByDescending { it.totalChangeRate }
        } else {
            data.sortedBy { it.totalChangeRate }
        }
    }

    override fun createInitFilter(): HeatmapFilterBean {
        return HeatmapFilterBean(marketId, 0, 1, 4)
    }

    /**
     * Holds the last parsed response so a sort toggle can reorder it locally; it stays empty until
     * the first success.
     */
    private var data: List<StockSectorBean> = emptyList()

    override fun m2pGetHeatmapDetailSuccess(returnModel: ReturnModel) {
        if (KotlinExtKt.isSubCodeSuccess(returnModel)) {
            data = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockSectorBean::class.java)
                    ?: emptyList()
            sort()
            view?.p2vGetHeatmapDetailSuccess(data)
        } else {
            view?.p2vGetHeatmapDetailFail(true, returnModel.code, returnModel.message)
        }
    }
}
