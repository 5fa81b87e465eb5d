/*
 * Describes one table cell whose type, value and state decide how it is shown. itemType and
 * itemText derive the view type and display text from type and value, with formatting delegated to
 * MarketF10Helper. itemStyle prefers an explicit customStyle and otherwise colours the cell by the
 * sign of state.
 */
package com.evretra.bls.market.detailf10.bean

import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class MarketF10TableItemBean(
    var state: Int? = null,
    var type: Int? = null,
    var value: Any? = null,
    var other: List<MarketF10TableItemBean>? = null,
    var otherType: Int? = null,
    var customStyle: MarketF10TableItemStyle? = null) {

    /**
     * Type 10 selects view type 1; every other type, including null, gives 0.
     */
    val itemType: Int get() {
        return when (type) {
            10 -> 1
            else -> 0
        }
    }

    val itemText: String get() {
        return MarketF10Helper.formatValue(type, value)
    }

    val itemStyle: MarketF10TableItemStyle? get() {
        return if (customStyle != null) {
            customStyle
        } else if (state != null && state != 0) {
            // Positive state gives the up colour and negative state the down colour, so state 3 is
            // shown in the up colour; a null or zero state yields no style.
            if (state!! > 0) {
                MarketF10TableItemStyle(textColor = MarketUiHelper.getInstance().upColor)
            } else {
                MarketF10TableItemStyle(textColor = MarketUiHelper.getInstance().downColor)
            }
        } else {
            null
        }
    }

}
