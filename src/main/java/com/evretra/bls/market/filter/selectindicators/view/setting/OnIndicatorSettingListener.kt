/*
 * Receives the chosen indicator value through onSetting, then a final onComplete call when
 * choosing ends.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

interface OnIndicatorSettingListener {
    fun onSetting(position: Int, bean: StockIndicatorChildBean)
    fun onComplete()
}
