/*
 * Declares the MVP contract for the sector heatmap. The view calls v2p methods on the presenter,
 * the presenter calls p2m on the model, the model reports back through m2p methods, and the
 * presenter answers the view through p2v methods. The presenter keeps the current
 * HeatmapFilterBean, and v2pParseBundle has to run first so that this filter exists.
 */
package com.evretra.bls.market.stocksector.heatmap.contract

import android.os.Bundle
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.stocksector.home.contract.IHeatmapDataUpdate
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.commonlib.net.ReturnModel

interface HeatmapContract {
    interface Model : IBaseModel {
        fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean)
    }

    interface View : IBaseView, IHeatmapDataUpdate{
        fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>)
        /**
         * isServerError is true also when a reply arrived but its sub-code failed.
         */
        fun p2vGetHeatmapDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)
        fun p2vOpenStockSectorDetailActivity(sectorBean: SectorBean)
    }

    interface Presenter : IBasePresenter {
        fun v2pParseBundle(bundle: Bundle)
        fun v2pGetHeatMapDetail()
        fun v2pOnFilterChange(filterBean: HeatmapFilterBean)
        fun v2pGetFilterBean(): HeatmapFilterBean
        fun v2pOpenStockSectorDetailActivity(stockSectorBean: StockSectorBean)
        fun m2pGetHeatmapDetailSuccess(returnModel: ReturnModel)
        fun m2pGetHeatmapDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)
    }
}
