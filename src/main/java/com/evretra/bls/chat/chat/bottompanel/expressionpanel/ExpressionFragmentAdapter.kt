/*
 * Feeds a ViewPager2 from an in-memory list of fragments, one page per fragment. A page's id is
 * the integer stored under keyExpression in its fragment's arguments, or the default
 * position-based id when it has no arguments. containsItem checks an id against the current list,
 * so the state adapter can tell which pages still exist after a removal. addFragments and
 * removeFragment report the exact range that changed, while setData replaces the list without any
 * notification.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExpressionFragmentAdapter(fragment: Fragment)
    : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Bundle key for the package id; ExpressionPackageFragment.getInstance writes it and this
         * adapter reads it.
         */
        val keyExpression = "Expression"
    }

    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    fun getItem(position: Int): Fragment = fragments[position]

    fun addFragments(fragment: List<Fragment>) {
        fragments.addAll(fragment)
        // The range starts at the old size: adding 3 fragments to a list of 5 reports 3 inserted
        // at position 5.
        notifyItemRangeInserted(fragments.size-fragment.size,fragment.size)
    }

    fun removeFragment(fragment: Fragment) {
        val position = fragments.indexOf(fragment)
        if(position < 0 || position>=fragments.size) return
        fragments.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    //有参数时以表情包 id 作为条目 id
    override fun getItemId(position: Int): Long {
        fragments[position].arguments?.let {
            return it.getInt(keyExpression).toLong()
        }
        return super.getItemId(position)
    }

    override fun containsItem(itemId: Long): Boolean =
        fragments.indices.any { getItemId(it) == itemId }

    fun removeByExpressionId(packageId: Int) {
        val position = fragments.indexOfFirst { it.arguments?.getInt(keyExpression) == packageId }
        fragments.removeAt(position)
        notifyItemRemoved(position)
    }

}
