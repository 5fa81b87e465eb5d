/*
 * Binds each Basic2ColumnsBean to one two-cell list row. The adapter inflates a row binding for
 * each view holder, and onBind copies value1 and value2 into the two text views. Any cell whose
 * value is null or empty shows "- -" instead.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewBasic2ColumnsItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

internal class Basic2ColumnsAdapter : BindingAdapter<Basic2ColumnsBean, MarketViewBasic2ColumnsItemBinding>() {
    override fun binding(parent: ViewGroup): MarketViewBasic2ColumnsItemBinding {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row gets the right layout params.
        return MarketViewBasic2ColumnsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketViewBasic2ColumnsItemBinding>,
        position: Int,
        item: Basic2ColumnsBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        if (item.value1.isNullOrEmpty()) {
            holder.binding.basic2ColumnsItemTitle1.text = "- -"
        } else {
            holder.binding.basic2ColumnsItemTitle1.text = item.value1
        }
        if (item.value2.isNullOrEmpty()) {
            holder.binding.basic2ColumnsItemTitle2.text = "- -"
        } else {
            holder.binding.basic2ColumnsItemTitle2.text = item.value2
        }
    }

}
