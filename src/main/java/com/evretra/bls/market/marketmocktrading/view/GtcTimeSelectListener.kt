/*
 * Stores a picked time as the trading screen's expirationTime under mode 8, then refreshes the
 * expiration label.
 */
package com.evretra.bls.market.marketmocktrading.view

internal class GtcTimeSelectListener(private val activity: MockTradingActivity) :
        (Long) -> Unit {
    override fun invoke(time: Long) {
        activity.expirationMode = 8
        activity.expirationTime = time
        activity.onGTCChange()
    }

}
