/*
 * FragmentStateAdapter for ViewPager2 that takes its page count and page creation as lambdas and
 * can be hosted by either an activity or a fragment. The fixed-count constructors wrap the count
 * in a constant lambda, and findFragment looks up an already created page by the tag the adapter
 * gave it.
 */
package com.evretra.bls.uilib.widget.viewpager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPagerStateAdapter : FragmentStateAdapter {
    private var onGetItemCount: () -> Int
    private var onCreateFragment: (Int) -> Fragment

    constructor(
        fragmentActivity: FragmentActivity,
        onGetItemCount: () -> Int,
        onCreateFragment: (Int) -> Fragment
    ) : super(fragmentActivity) {
        this.onGetItemCount = onGetItemCount
        this.onCreateFragment = onCreateFragment
    }

    constructor(fragment: Fragment, onGetItemCount: () -> Int, onCreateFragment: (Int) -> Fragment) : super(
        fragment
    ) {
        this.onGetItemCount = onGetItemCount
        this.onCreateFragment = onCreateFragment
    }

    /**
     * The count is captured once, so the number of pages stays fixed for this adapter's life.
     */
    constructor(fragmentActivity: FragmentActivity, itemCount: Int, onCreateFragment: (Int) -> Fragment) : this(
        fragmentActivity,
        { itemCount },
        onCreateFragment
    )

    constructor(fragment: Fragment, itemCount: Int, onCreateFragment: (Int) -> Fragment) : this(
        fragment, { itemCount }, onCreateFragment
    )

    /**
     * This is re-evaluated on every call, so a lambda that reads a changing list lets the count
     * follow it after notifyDataSetChanged.
     */
    override fun getItemCount() = onGetItemCount()

    override fun createFragment(position: Int): Fragment = onCreateFragment(position)

    /**
     * Builds the tag as "f" plus getItemId(position), so with default ids page 2 becomes "f2".
     * Pass the host's supportFragmentManager or childFragmentManager; it returns null before the
     * page is created.
     */
    fun findFragment(fragmentManager: FragmentManager, position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f${getItemId(position)}")

}
