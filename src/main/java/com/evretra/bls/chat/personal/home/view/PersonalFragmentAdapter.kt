/*
 * Feeds ViewPager2 a page list that callers replace as a whole with setData.
 */
package com.evretra.bls.chat.personal.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器：页面由调用方创建好后通过 [setData] 整体替换
 */
class PersonalFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = mutableListOf<Fragment>()

    fun setData(data: List<Fragment>) {
        fragments.clear()
        fragments.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    // 以页面实例区分 item，整体替换后旧页面会被移除
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    /**
     * FragmentStateAdapter calls this to decide whether a fragment it holds still belongs to the
     * data set. It must use the same identity-hash rule as getItemId.
     */
    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
