/*
 * Describes an industry-chain block whose buttons each pick one nested chain entry by index.
 */
package com.evretra.bls.market.detailf10.bean

/**
 * 产业链模块数据
 */
data class MarketF10ChartChainBean(
    val title: String? = null,
    val buttons: List<String>? = null,
    val chainChartModels: List<MarketF10ChartChainBean>? = null,

    //供需数据
    val chartModels: List<MarketF10ChartBean>? = null
){

    fun canUseChainChartModels(): Boolean {
        if (buttons.isNullOrEmpty() || chainChartModels.isNullOrEmpty()) {
            return false
        }

        // Equal lengths let button i map to chainChartModels[i].
        return buttons.size == chainChartModels.size
    }

}
