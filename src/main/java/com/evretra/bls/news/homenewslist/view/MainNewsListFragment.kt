/*
 * This news list screen is registered with the router under a key. It extends HomeNewsListFragment
 * and uses its own layout, which holds a toolbar. After the base binding runs, the toolbar is
 * bound and its search icon is sent to the search page.
 */
package com.evretra.bls.news.homenewslist.view

import android.view.View

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsFragmentMainNewsListBinding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit

@SimpleRouterClassRegister(key = "MAIN_NEWS_LIST_FRAGMENT", type = 1)
class MainNewsListFragment : HomeNewsListFragment() {
    private lateinit var binding: NewsFragmentMainNewsListBinding

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_main_news_list
    }

    override fun bindView(o: Any, rootView: View) {
        // The base class binds first, so its setup is in place before this layout's binding is
        // created.
        super.bindView(o, rootView)
        binding = NewsFragmentMainNewsListBinding.bind(rootView)
        // The toolbar is tied to the view's lifecycle, not the fragment's, so it follows the view
        // being destroyed and recreated.
        binding.toolbar.initAndAdapter(viewLifecycleOwner)
        binding.toolbar.binding.ivSearch.setOnClickListener {
            clickSearch()
        }
    }

    /**
     * The annotation limits rapid repeated clicks on search.
     */
    @BLFastClickLimit
    fun clickSearch() {
        PageJumpUtil.startSearch(2)
    }

}
