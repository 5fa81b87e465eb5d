/*
 * Market fragment variant that, once the parent has built its views, shows the toolbar, lets the
 * user drive the pager, and initializes the toolbar against the view lifecycle.
 */
package com.evretra.bls.market.marketmain.main.view

import android.os.Bundle
import android.view.View

import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MAIN_MARKET_FRAGMENT_KEY", type = 1)
class MainMarketFragment : MarketMainFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nestedScroll.needAdapter(true)
        binding.toolbar.visibility = View.VISIBLE
        binding.vp.isUserInputEnabled = true

        binding.toolbar.visibility = View.VISIBLE
        // Using viewLifecycleOwner ties the toolbar setup to the fragment's view rather than to
        // the fragment itself.
        binding.toolbar.initAndAdapter(viewLifecycleOwner)
    }
}
