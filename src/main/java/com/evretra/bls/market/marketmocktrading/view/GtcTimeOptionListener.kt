/*
 * Opens a SelectTimeDialog for the trading screen and hands the chosen time to
 * GtcTimeSelectListener, so picking this option leads to mode 8 with that time.
 */
package com.evretra.bls.market.marketmocktrading.view

import com.evretra.bls.market.marketmocktrading.view.widget.SelectTextItem
import com.evretra.bls.market.marketmocktrading.view.widget.SelectTimeDialog

internal class GtcTimeOptionListener(private val activity: MockTradingActivity) :
        (SelectTextItem) -> Unit {
    override fun invoke(it: SelectTextItem) {
        val dialog = SelectTimeDialog(activity)
        dialog.onTimeSelect = GtcTimeSelectListener(activity)
        dialog.show()
    }

}
