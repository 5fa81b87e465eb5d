/*
 * Sets up an existing RecyclerView as a snapping headline strip and fills it with data. It does
 * the same setup as HeadlinesAdapter.binding, including the refresh gesture that opens the
 * headline screen.
 */
package com.evretra.bls.news.homenewslist.headlines

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.PageJumpUtil

class HeadlinesHelper(pullToRefreshLayout: PullToRefreshLayout, val recyclerView: RecyclerView) {

    init {
        recyclerView.addItemDecoration(HItemDecoration())
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        pullToRefreshLayout.setOnRefreshListener { PageJumpUtil.startHeadlineActivity() }
    }

    /**
     * Returns a new empty list when no HeadlinesRvAdapter is installed yet.
     */
    fun getItems(): List<MarketNewsBean> = (recyclerView.adapter as? HeadlinesRvAdapter)?.items ?: ArrayList()

    /**
     * The first call creates the adapter. Later calls replace its data through submitData.
     */
    fun setData(dataList: List<MarketNewsBean>) {
        val adapter = recyclerView.adapter
        if (adapter != null) {
            (adapter as HeadlinesRvAdapter).submitData(dataList)
        } else {
            recyclerView.adapter = HeadlinesRvAdapter(dataList)
        }
    }
}
