/*
 * Extends the rank-list fragment for use on a main screen, registered with the router under its
 * own key. After the base view is bound, it makes the toolbar visible and sizes its mask to cover
 * the status bar.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.View
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

@SimpleRouterClassRegister(
    key = "MAIN_NIU_RANK_LIST_FRAGMENT",
    type = 1
)
class MainNiuRankListFragment : NiuRankListFragment() {
    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        // Mask height is 88dp plus the status bar height, so it spans both the toolbar and the
        // area above it.
        binding.toolbarMask.layoutParams.height =
            ScreenUtil.dp2px(88f) + ScreenUtil.getStatusBarHeight()
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.initAndAdapter(viewLifecycleOwner)
    }
}
