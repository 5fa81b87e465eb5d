/*
 * Event object carrying the replacement list of market stock tabs.
 */
package com.evretra.bls.market.marketmain.main.model

import com.evretra.bls.market.entity.MarketStockBean

class ChangeTabEvent(val newTabs: List<MarketStockBean>) {
}
