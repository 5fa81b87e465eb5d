/*
 * Supplies one pager page per indicator, choosing each page's fragment from the indicator's tabId
 * and marking every created fragment with showHead false so it hides its header.
 */
package com.evretra.bls.news.newsmain.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil

class NewsFragmentAdapter(fragment: Fragment, private val mIndicatorList:List<IndicatorTypeBean>) : FragmentStateAdapter(
    fragment
) {
    override fun getItemCount(): Int {
        return mIndicatorList.size
    }

    override fun createFragment(position: Int): Fragment {
        // tabId 1 and tabId 4 map to their own fragments, and any other value falls back to the
        // flash list fragment.
        val fragment = when (mIndicatorList[position].tabId) {
            1 -> {
                PageJumpUtil.getFragment("NEWS_MAIN_FRAGMENT_KEY")
            }
            4 -> {
                PageJumpUtil.getFragment("MAIN_CALENDAR_FRAGMENT_KEY")
            }
            else -> {
                PageJumpUtil.getFragment("MAIN_FLASH_LIST_FRAGMENT")
            }
        }
        // A bundle is created only when none exists, so arguments already set on the returned
        // fragment keep their other keys.
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        fragment.requireArguments().putBoolean("showHead",false)
        return fragment
    }


}
