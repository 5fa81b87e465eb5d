/*
 * Same screen as its parent, with the toolbar made visible and set up.
 */
package com.evretra.bls.vip.ai.last

import android.view.View
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MAIN_AI_SIGNAL_LAST_FRAGMENT", type = 1)
class MainAiSignalLastFragment : AiSignalMainLastFragment() {

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)

        // Must follow super.bindView, which is where binding is assigned.
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.initAndAdapter(viewLifecycleOwner)
    }
}
