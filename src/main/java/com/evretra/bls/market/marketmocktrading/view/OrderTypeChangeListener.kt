/*
 * Applies a chosen order type to the trading screen by showing its name, storing its type as the
 * operation and rerunning onOperationChange; for types 0 to 5 that call then rewrites tvType with
 * its own label.
 */
package com.evretra.bls.market.marketmocktrading.view

import com.evretra.bls.market.marketmocktrading.bean.OrderTypeBean

internal class OrderTypeChangeListener(private val activity: MockTradingActivity) :
        (Int, OrderTypeBean) -> Unit {
    override fun invoke(index: Int, bean: OrderTypeBean) {
        activity.tradingBinding.tvType.text = bean.name
        activity.operation = bean.type
        activity.onOperationChange(activity.operation)
    }

}
