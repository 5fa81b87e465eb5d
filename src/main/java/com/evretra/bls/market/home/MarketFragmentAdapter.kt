/*
 * Supplies the ViewPager2 pages, one for each entry in mIndicatorList, and creates each page's
 * fragment through PageJumpUtil using a string key chosen from the entry's tabId.
 */
package com.evretra.bls.market.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil

class MarketFragmentAdapter(fragment: Fragment, private val mIndicatorList: List<IndicatorTypeBean>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = mIndicatorList.size

    override fun createFragment(position: Int): Fragment {
        // tabId 11 and tabId 22 each map to their own key, and any other tabId falls back to the
        // market main fragment.
        return when (mIndicatorList[position].tabId) {
            11 -> {
                PageJumpUtil.getFragment("SIGNAL_FX_FB_HOME_FRAGMENT")
            }

            22 -> PageJumpUtil.getFragment("SIGNAL_COMPETITION_FRAGMENT")

            else -> {
                PageJumpUtil.getFragment("MARKET_MAIN_FRAGMENT_KEY")
            }
        }
    }

}
