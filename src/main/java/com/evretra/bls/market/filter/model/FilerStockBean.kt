/*
 * Holds one saved stock filter as parsed from the list response, with showOptionList and
 * showExpand as mutable display fields that start empty and false.
 */
package com.evretra.bls.market.filter.model

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

data class FilerStockBean(
    val id: String,
    val marketId: String,
    val optionModelList: List<OptionModel>,
    var showOptionList: MutableList<OptionModel> = arrayListOf(),
    val paramJson: List<StockIndicatorChildBean.ValueX>,
    var title: String,
    val type: Int,//0已选参数  1配置默认个性化筛选
    val uid: Int, //登录用户=1 游客=0
    var showExpand: Boolean = false // 是否显示展开按钮
) {
    data class OptionModel(
        val name: String,//e.g:19.40
        val value: String,//e.g:99.11%
    )
}
