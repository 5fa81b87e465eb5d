/*
 * Supplies the current heatmap filter; the data and filter-change callbacks default to no-ops, so
 * implementers override only what they need.
 */
package com.evretra.bls.market.stocksector.home.contract

import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean

interface IHeatmapDataUpdate {
    fun getFilterBean(): HeatmapFilterBean

    fun onUpdateHeatmapData(data: List<StockSectorBean>){}

    fun onFilterChange(filterBean: HeatmapFilterBean){}

}
