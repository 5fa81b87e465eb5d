/*
 * Binds each Basic3ColumnsBean to one three-cell list row, the same way as the two-column adapter.
 * Each value goes to its matching text view, and a null or empty value shows "- -" instead.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewBasic3ColumnsItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

internal class Basic3ColumnsAdapter : BindingAdapter<Basic3ColumnsBean, MarketViewBasic3ColumnsItemBinding>() {
    override fun binding(parent: ViewGroup): MarketViewBasic3ColumnsItemBinding {
        return MarketViewBasic3ColumnsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketViewBasic3ColumnsItemBinding>,
        position: Int,
        item: Basic3ColumnsBean,
        payloads: List<Any>
    ) {
        // The base binding runs first, so the text set below is what the row ends up showing.
        super.onBind(holder, position, item, payloads)
        // isNullOrEmpty only catches null and "", so a value of " " is shown as a blank cell
        // rather than "- -".
        if (item.value1.isNullOrEmpty()) {
            holder.binding.basic3ColumnsItemTitle1.text = "- -"
        } else {
            holder.binding.basic3ColumnsItemTitle1.text = item.value1
        }
        if (item.value2.isNullOrEmpty()) {
            holder.binding.basic3ColumnsItemTitle2.text = "- -"
        } else {
            holder.binding.basic3ColumnsItemTitle2.text = item.value2
        }
        if (item.value3.isNullOrEmpty()) {
            holder.binding.basic3ColumnsItemTitle3.text = "- -"
        } else {
            holder.binding.basic3ColumnsItemTitle3.text = item.value3
        }
    }

}
