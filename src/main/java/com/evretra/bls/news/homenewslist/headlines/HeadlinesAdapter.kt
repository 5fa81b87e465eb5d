/*
 * Shows a whole list of headline news as one row whose binding holds a nested RecyclerView that
 * snaps one card at a time. binding() sets up the nested list once per view holder and makes the
 * row's refresh gesture open the headline screen. onBind then hands each new list to that nested
 * list's HeadlinesRvAdapter.
 */
package com.evretra.bls.news.homenewslist.headlines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import com.evretra.bls.news.databinding.NewsHeadlinesBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.PageJumpUtil

class HeadlinesAdapter :
    BindingAdapter<List<MarketNewsBean>, NewsHeadlinesBinding>() {

    override fun binding(parent: ViewGroup): NewsHeadlinesBinding {
        val binding = NewsHeadlinesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.recycleView.addItemDecoration(HItemDecoration())
        PagerSnapHelper().attachToRecyclerView(binding.recycleView)
        binding.root.setOnRefreshListener { PageJumpUtil.startHeadlineActivity() }
        return binding
    }

    override fun onBind(
        holder: BindingViewHolder<NewsHeadlinesBinding>,
        position: Int,
        item: List<MarketNewsBean>,
        payloads: List<Any>
    ) {
        // Only the first bind of a holder installs an adapter. Later binds pass the new list to
        // the existing one through submitData.
        val adapter = holder.binding.recycleView.adapter
        if (adapter != null) {
            (adapter as HeadlinesRvAdapter).submitData(item)
        } else {
            holder.binding.recycleView.adapter = HeadlinesRvAdapter(item)
        }
    }
}
