/*
 * Supplies ViewPager2 pages from a fragment map keyed by each MarketStockBean's itemId as a
 * string, kept in step with the bean list. sort swaps in a new list, rebuilds the map in that
 * order, reusing fragments or creating them through the companion factory, then notifies the
 * pager.
 */
package com.evretra.bls.market.marketmain.main.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.marketmain.normal.StockListFragment
import com.evretra.bls.market.marketmain.stock.StockHomePageFragment
import com.evretra.bls.market.marketmain.watchlist.view.MarketMyStockListFragment
import java.io.Serializable

class MarketViewpagerAdapter(parent: Fragment, private var indicators: List<MarketStockBean>, val fragments: MutableMap<String, Fragment>) : FragmentStateAdapter(parent) {
    override fun getItemCount() = indicators.size

    override fun createFragment(position: Int): Fragment {
        // The !! requires the map to hold a fragment for every itemId in indicators; a missing key
        // throws here.
        return fragments[indicators[position].itemId.toString()]!!
    }

    override fun getItemId(position: Int) = indicators[position].itemId

    override fun containsItem(itemId: Long): Boolean {
        // Checks the map, not the list, so a bean dropped by sort loses its key and its page
        // counts as removed.
        return fragments.containsKey(itemId.toString())
    }

    fun sort(indicators: List<MarketStockBean>) {
        this.indicators = indicators
        // Rebuild the fragment map in the new order, reusing existing fragments where possible
        val news = mutableMapOf<String, Fragment>()
        indicators.forEach {
            news[it.itemId.toString()] = fragments[it.itemId.toString()] ?: createFragment(it)
        }
        // Clearing and refilling keeps the same map object the caller passed in, so outside
        // holders see the new contents.
        fragments.clear()
        fragments.putAll(news)
        notifyDataSetChanged()
    }

    companion object {
        fun createFragment(bean: MarketStockBean): Fragment = if (bean.mainType == "4131025") {
            MarketMyStockListFragment().apply { tag = bean.toString() }
        } else {
            if (bean.isStock) StockHomePageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("action_tag", bean as Serializable)
                }
            } else StockListFragment.newInstance(bean)
        }
    }
}
