/*
 * Callback a list adapter uses to report which indicator value row was picked, by position.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

/**
 * 指标参数设置选择监听
 */
interface OnIndicatorItemListener {
    fun onItemSelect(position: Int, value: StockIndicatorChildBean.Value)
}
