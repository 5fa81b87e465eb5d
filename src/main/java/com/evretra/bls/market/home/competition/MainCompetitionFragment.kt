/*
 * Competition page fragment that supplies its own layout and binds it after the parent class has
 * handled the root view. It then prepares the toolbar with the view lifecycle owner, tints the
 * notice and search icons white, and sends search clicks to a search page jump. The fragment is
 * registered with the simple router under a string key.
 */
package com.evretra.bls.market.home.competition

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.FragmentCompetitionMainBinding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit

/**
 * 比赛页面.
 */
@SimpleRouterClassRegister(
    key = "SIGNAL_COMPETITION_MAIN_FRAGMENT",
    type = 1
)
class MainCompetitionFragment : CompetitionFragment() {

    private lateinit var binding: FragmentCompetitionMainBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_competition_main
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        // The binding is created after super.bindView so the parent's setup runs first, and the
        // toolbar lines below depend on it already being set.
        binding = FragmentCompetitionMainBinding.bind(rootView)

        binding.toolbar.initAndAdapter(viewLifecycleOwner)
        val toolbarBinding = binding.toolbar.binding
        toolbarBinding.ivNotice.imageTintList = ColorStateList.valueOf(Color.WHITE)
        toolbarBinding.ivSearch.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.toolbar.setSearchOnClickListener { onClickSearch() }

    }

    @BLFastClickLimit
    private fun onClickSearch() {
        PageJumpUtil.startSearch(102)
    }

}
