/*
 * Sizes a pager from tagIds, with pages built by onCreateFragment, and getFragments returns each
 * page's live fragment in position order.
 */
package com.evretra.bls.maincontainer.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.evretra.bls.uilib.widget.viewpager2.ViewPagerStateAdapter

class HomeViewPagerStateAdapter(fragmentActivity: FragmentActivity,
                                val tagIds: List<Int>,
                                onCreateFragment: (Int) -> Fragment) : ViewPagerStateAdapter(fragmentActivity, tagIds.size, onCreateFragment) {


    fun getFragments(fragmentManager: FragmentManager): List<Fragment>{
        val fragments = mutableListOf<Fragment>()
        repeat(tagIds.size){
            // Every position up to tagIds.size - 1 must already have a fragment in
            // fragmentManager, or !! throws NullPointerException.
            fragments.add(findFragment(fragmentManager,it)!!)
        }
        return fragments
    }
}
