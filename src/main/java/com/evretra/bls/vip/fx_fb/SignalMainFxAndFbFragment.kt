/*
 * Variant of the signal fragment for the main screen. It uses its own layout with a toolbar,
 * allows swiping between pages and opens search from the toolbar.
 */
package com.evretra.bls.vip.fx_fb

import android.os.Bundle
import android.view.View

import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalFragmentFxFbMainBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit

@SimpleRouterClassRegister(key = "MAIN_SIGNAL_FX_FB_HOME_FRAGMENT", type = 1)
class SignalMainFxAndFbFragment : SignalFxAndFbFragment() {

    private lateinit var binding: SignalFragmentFxFbMainBinding


    override fun getLayoutId(): Int {
        return R.layout.signal_fragment_fx_fb_main
    }


    override fun bindView(o: Any, rootView: View) {
        // The parent first looks up viewpager2 and indicator in the same root, so this layout must
        // contain those ids too.
        super.bindView(o, rootView)
        binding = SignalFragmentFxFbMainBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle owner is passed in, so the toolbar is tied to the view rather than to
        // the fragment instance.
        binding.toolbar.initAndAdapter(viewLifecycleOwner)

        //搜索
        binding.toolbar.setSearchOnClickListener { view -> onClickSearch() }
    }

    @BLFastClickLimit
    private fun onClickSearch() {
        PageJumpUtil.startSearch(101)
    }


    /**
     * Overrides the parent's default of false, so pages can be swiped here.
     */
    override fun isUserInputEnabled(): Boolean {
        return true
    }
}
