/*
 * Sets expiration mode 1 on the trading screen and refreshes its expiration label, leaving any
 * stored expirationTime as is.
 */
package com.evretra.bls.market.marketmocktrading.view

import com.evretra.bls.market.marketmocktrading.view.widget.SelectTextItem

internal class GtcModeSelectListener(private val activity: MockTradingActivity) :
        (SelectTextItem) -> Unit {
    override fun invoke(it: SelectTextItem) {
        activity.expirationMode = 1
        activity.onGTCChange()
    }
}
