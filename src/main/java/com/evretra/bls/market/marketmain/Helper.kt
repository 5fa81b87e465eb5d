/*
 * Two stateless helpers over a nullable list of watchlist beans: one posts on the event bus
 * whether any entry is watched, the other collects the stock ids that are not blank.
 */
package com.evretra.bls.market.marketmain

import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.market.marketmain.main.HasMyStockEvent
import com.evretra.commonlib.utils.EventBusUtil

object Helper {

    @JvmStatic
    fun checkExistWatch(list: List<OptionalMarketStockBean>?) {
        // A null list posts no event at all, while an empty list posts false.
        if (list == null) {
            return
        }
        EventBusUtil.post(HasMyStockEvent(list.any { it.isWatch }))
    }

    @JvmStatic
    fun getStockIds(list: List<OptionalMarketStockBean>?): List<String> {
        if (list.isNullOrEmpty()) {
            return arrayListOf()
        }
        return list
                .mapNotNull { it.stockId }
                .filter { it.isNotBlank() }
    }
}
