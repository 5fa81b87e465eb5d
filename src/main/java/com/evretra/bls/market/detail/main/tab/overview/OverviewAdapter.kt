/*
 * Shows a list of name/value rows through the shared BindingAdapter, one OverviewShowBean per row.
 */
package com.evretra.bls.market.detail.main.tab.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketFragmentOverviewItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 币种概况的一行：名称与值
 */
class OverviewShowBean(
    val name: String,
    val value: String
)

/**
 * 币种概况列表
 */
class OverviewAdapter : BindingAdapter<OverviewShowBean, MarketFragmentOverviewItemBinding>() {

    override fun binding(parent: ViewGroup): MarketFragmentOverviewItemBinding {
        // Inflated against parent without attaching, so the row's layout params are resolved while
        // RecyclerView adds the view itself.
        return MarketFragmentOverviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketFragmentOverviewItemBinding>,
        position: Int,
        item: OverviewShowBean,
        payloads: List<Any>
    ) {
        // Payloads are ignored; every bind rewrites both texts, so a recycled row never keeps an
        // old value.
        holder.binding.overviewItemName.text = item.name
        holder.binding.overviewItemValue.text = item.value
    }
}
