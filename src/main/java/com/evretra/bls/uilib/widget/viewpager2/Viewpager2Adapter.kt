/*
 * Serves a fixed list of fragments to ViewPager2: the page count is the list size, and
 * createFragment and getItem both return the stored instance at that position, throwing for an
 * out-of-range index.
 */
package com.evretra.bls.uilib.widget.viewpager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的 Fragment 适配器, 页面为传入的固定 Fragment 列表
 */
open class Viewpager2Adapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>) : super(fragmentActivity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    fun getItem(position: Int): Fragment = fragments[position]
}
