/*
 * A title row in the indicator child list, always typed type_title.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class IndicatorChildTitleBean(val title: String) : IndicatorChildItemBean {
    override val itemType: Int get() {
        return IndicatorChildType.type_title
    }
}
