/*
 * Keeps the market id and current filter for the heatmap screen, asks the model for data, and
 * turns each reply into a sector list or an error for the view. v2pParseBundle must come before
 * any other v2p call, because marketId and curFilterBean are lateinit and reading them earlier
 * throws. Each filter change rebuilds the filter and reloads at once.
 */
package com.evretra.bls.market.stocksector.heatmap.presenter

import android.os.Bundle
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.stocksector.heatmap.contract.HeatmapContract
import com.evretra.bls.market.stocksector.heatmap.model.ImpHeatmapModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

open class ImpHeatmapPresenter(view: HeatmapContract.View?) : ImpBasePresenter2<HeatmapContract.View>(view), HeatmapContract.Presenter{
    private val iModel: HeatmapContract.Model

    protected lateinit var marketId: String
    private lateinit var curFilterBean: HeatmapFilterBean

    init {
        this.iModel = ImpHeatmapModel(this)
    }

    override fun attachView(view: IBaseView?) {
        super.attachView(view)
    }

    /**
     * Subclasses can override this to change the starting filter. It runs after marketId is set,
     * so an override may read it. The default is changeRateLimit 0, sortType 1,
     * changeRateLimitType 4, size 50.
     */
    open fun createInitFilter(): HeatmapFilterBean{
        return HeatmapFilterBean(marketId, 0, 1, 4, 50)
    }

    override fun v2pParseBundle(bundle: Bundle){
        // Throws if the bundle has no action_id string.
        marketId = bundle.getString("action_id")!!
        curFilterBean = createInitFilter()
    }

    override fun v2pGetHeatMapDetail(){
        iModel.p2mGetHeatMapDetail(curFilterBean)
    }

    override fun v2pOnFilterChange(filterBean: HeatmapFilterBean) {
        // Every field except marketId comes from the argument, so the market stays fixed after the
        // bundle is parsed.
        curFilterBean = HeatmapFilterBean(curFilterBean.marketId, filterBean.changeRateLimit, filterBean.sortType,
                filterBean.changeRateLimitType, filterBean.size)
        v2pGetHeatMapDetail()
    }

    override fun v2pGetFilterBean(): HeatmapFilterBean {
        return curFilterBean
    }

    override fun v2pOpenStockSectorDetailActivity(stockSectorBean: StockSectorBean){
        getView()?.p2vOpenStockSectorDetailActivity(SectorBean(marketId, stockSectorBean.sectionId,
                stockSectorBean.sectionName, stockSectorBean.totalChangeRate, curFilterBean.sortType))
    }

    override fun m2pGetHeatmapDetailSuccess(returnModel: ReturnModel){
        if (returnModel.isSubCodeSuccess){
            // A null parse result becomes an empty list, so the view always receives a list.
            val data: List<StockSectorBean> = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockSectorBean::class.java)
                    ?: arrayListOf()
            getView()?.p2vGetHeatmapDetailSuccess(data)
        }else{
            // A reply whose sub-code fails is reported as a server error with that reply's code
            // and message.
            getView()?.p2vGetHeatmapDetailFail(true, returnModel.code, returnModel.message)
        }
    }

    override fun m2pGetHeatmapDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?){
        getView()?.p2vGetHeatmapDetailFail(isServerError, errCode, strErrMsg)
    }
}
