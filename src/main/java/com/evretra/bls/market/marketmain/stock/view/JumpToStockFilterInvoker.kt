/*
 * Casts the join point target to MarketStockShortcutView, runs jumpToStockFilterImpl on it, and
 * returns null for the void call.
 */
package com.evretra.bls.market.marketmain.stock.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class JumpToStockFilterInvoker : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>?): Any? {
        (target as MarketStockShortcutView).jumpToStockFilterImpl()

        return null
    }
}
