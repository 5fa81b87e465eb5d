/*
 * Contract for a condition editor: setData seeds it, getCondition reports the user's current
 * conditions, and reset restores it.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

interface ConditionView
{
    /**
     * 设置初始化的条件
     */
    fun setData(data: StockIndicatorChildBean.Value)

    /**
     * 当前用户设置的条件
     */
    fun getCondition(): List<StockIndicatorChildBean.ValueX>

    /**
     * 重置条件
     */
    fun reset()
}
