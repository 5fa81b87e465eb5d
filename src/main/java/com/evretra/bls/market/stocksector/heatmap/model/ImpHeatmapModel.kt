/*
 * Fetches heatmap detail through MarketApi for the given filter and passes the raw ReturnModel, or
 * the error fields, straight to the presenter without parsing them.
 */
package com.evretra.bls.market.stocksector.heatmap.model

import com.evretra.bls.market.stocksector.heatmap.contract.HeatmapContract
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class ImpHeatmapModel(private val iPresenter: HeatmapContract.Presenter) : HeatmapContract.Model{
    override fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean) {
        MarketApi.getHeatMapDetail(filterBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Sub-code checking and JSON parsing happen in the presenter, not here.
                iPresenter.m2pGetHeatmapDetailSuccess(returnModel)
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetHeatmapDetailFail(isServerError, errCode, strErrMsg)
            }
        })
    }
}
