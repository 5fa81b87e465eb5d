/*
 * A table row stored as a list of cells. The first cell is exposed as leftItem and the remaining
 * cells as rightItems, each cached after it is first built.
 */
package com.evretra.bls.market.detailf10.bean

class MarketF10TableValueBean: ArrayList<MarketF10TableItemBean>() {

    private var _leftItem: MarketF10TableItemBean? = null
    private var _rightItems: List<MarketF10TableItemBean> = listOf()

    val rightItems: List<MarketF10TableItemBean> get() {
        if (_rightItems.isNotEmpty()) {
            return _rightItems
        }
        if (size <= 1) {
            return ArrayList()
        }
        // For cells [a, b, c], size 3 gives takeLast(2), which is [b, c].
        _rightItems = takeLast(size - 1)
        return _rightItems
    }

    val leftItem: MarketF10TableItemBean get() {
        if (_leftItem == null) {
            // Placeholder item when the row is empty
            _leftItem = if (isNotEmpty()) first() else MarketF10TableItemBean(value = "- -")
        }
        return _leftItem!!
    }

}
