/*
 * Binds each Basic4ColumnsBean to one four-cell list row, following the same pattern as the two-
 * and three-column adapters. onBind checks value1 through value4 in turn and writes each one to
 * its own text view, with "- -" for any null or empty value.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewBasic4ColumnsItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

internal class Basic4ColumnsAdapter : BindingAdapter<Basic4ColumnsBean, MarketViewBasic4ColumnsItemBinding>() {
    override fun binding(parent: ViewGroup): MarketViewBasic4ColumnsItemBinding {
        // Rows are inflated detached (attachToRoot false) because the RecyclerView attaches them
        // itself.
        return MarketViewBasic4ColumnsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketViewBasic4ColumnsItemBinding>,
        position: Int,
        item: Basic4ColumnsBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        // Example: a bean of ("1.2", null, "", "3") shows 1.2, - -, - -, 3 across the four cells.
        if (item.value1.isNullOrEmpty()) {
            holder.binding.basic4ColumnsItemTitle1.text = "- -"
        } else {
            holder.binding.basic4ColumnsItemTitle1.text = item.value1
        }
        if (item.value2.isNullOrEmpty()) {
            holder.binding.basic4ColumnsItemTitle2.text = "- -"
        } else {
            holder.binding.basic4ColumnsItemTitle2.text = item.value2
        }
        if (item.value3.isNullOrEmpty()) {
            holder.binding.basic4ColumnsItemTitle3.text = "- -"
        } else {
            holder.binding.basic4ColumnsItemTitle3.text = item.value3
        }
        if (item.value4.isNullOrEmpty()) {
            holder.binding.basic4ColumnsItemTitle4.text = "- -"
        } else {
            holder.binding.basic4ColumnsItemTitle4.text = item.value4
        }
    }

}
