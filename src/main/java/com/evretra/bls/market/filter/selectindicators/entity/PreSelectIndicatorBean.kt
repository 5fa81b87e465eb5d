/*
 * Holds preselected values for one integer property; each option id owns a mutable list of child
 * values, empty by default.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class PreSelectIndicatorBean(
    val property: Int,
    val values: MutableList<PreSelectValue> = mutableListOf()
) {
    data class PreSelectValue(
        val optionId: Long,
        var valueList: MutableList<StockIndicatorChildBean.ValueX> = mutableListOf()
    )
}
