/*
 * Backs a ViewPager2 with one fragment per news indicator and uses each tabId as the item id.
 * Because getItemId and containsItem both rely on tabId, existing pages can be matched to tabs
 * after the list changes. The lookup helpers find attached pages by the tag "f" plus that id.
 */
package com.evretra.bls.news.newsmain.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.news.newmainhot.NewsMainDynamicHotFragment
import com.evretra.bls.news.newmainhot.NewsMainIndicatorBean
import com.evretra.bls.news.news_election.AmericaElectionFragment

class NewsViewpagerAdapter(parent: Fragment,@JvmField val indicators:List<NewsMainIndicatorBean>): FragmentStateAdapter(parent) {
    override fun getItemCount(): Int {
        return indicators.size
    }
    override fun createFragment(position: Int): Fragment {
        return createFragment(indicators[position])
    }
    /**
     * Ids are unique only if tabIds are, so two indicators with the same tabId would share one id.
     */
    override fun getItemId(position: Int): Long {
        return indicators[position].tabId.toLong()
    }
    override fun containsItem(itemId: Long): Boolean {
        return indicators.any { it.tabId.toLong()==itemId }
    }
    /**
     * Returns -1 when no indicator has that tab.
     */
    fun findTabIndex(@NewsMainIndicatorBean.Type tab:Int):Int =indicators.indexOfFirst{ it.tabId==tab}

    /**
     * Returns null when the page at index has not been created or was removed.
     */
    fun getFragment(fragmentManager: FragmentManager,index:Int):Fragment?=fragmentManager.findFragmentByTag("f${getItemId(index)}")

    /**
     * Pages not yet created are skipped, so the list can be shorter than indicators and its
     * positions need not match tab indexes.
     */
    fun getFragments(fragmentManager: FragmentManager):List<Fragment> = indicators.indices.mapNotNull {
        fragmentManager.findFragmentByTag("f${getItemId(it)}")
    }

    companion object{
        @JvmStatic
        fun createFragment(indicator: NewsMainIndicatorBean): Fragment {
            // tabIds 92 and 93 get dedicated fragments built from the entry model, and other tabs
            // use the indicator's own fragment.
            if(indicator.tabId==92){
                return NewsMainDynamicHotFragment.newInstance(indicator.getEntryModel())
            }
            if(indicator.tabId==93){
                return AmericaElectionFragment.newInstance(indicator.entryModel.link)
            }
            val fragment = indicator.createFragment()
            // For tabId 3, this bundle replaces any arguments the fragment already had.
            if(indicator.tabId == 3) Bundle().apply {
                putBoolean("action_tag",true)
                putInt("action_data",1)
                fragment.arguments=this
            }
            return fragment
        }

    }
}
