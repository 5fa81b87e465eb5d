/*
 * Market calendar fragment variant that swaps in a dialog layout and keeps a view binding for it,
 * created after the parent's bindView. It shows the type name from p2vShowType directly in the
 * inherited tvTypeName view, and it is registered with the simple router under its own key.
 */
package com.evretra.bls.market.marketCalendarDialog

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentCalendarDialogBinding
import com.evretra.bls.market.marketcalendar.view.MarketCalendarFragment
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_CALENDAR_DATA_DIALOG_KEY", type = 1)
class MarketCalendarDialogFragment : MarketCalendarFragment() {
    override fun getLayoutId(): Int {
        return R.layout.market_fragment_calendar_dialog
    }

    lateinit var binding: MarketFragmentCalendarDialogBinding

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketFragmentCalendarDialogBinding.bind(rootView)
    }

    override fun p2vShowType(chinessName: String?) {
        tvTypeName.text=chinessName
    }
}
