/*
 * Shows industry options as a multi-select list, highlighting the search keyword in each name when
 * one is set. Selection lives in each item's isSetting flag, so it persists in the data list
 * across rebinds and can be read from the items afterwards.
 */
package com.evretra.bls.market.filter.industry

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemIndustryFilterBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.widget.textlink.TextHighLight

/**
 * Changing keyword does not redraw rows by itself; rows show the new highlight only after they are
 * bound again.
 */
class IndustryFilterRvAdapter(var keyword:String?="") :
    BindingAdapter<StockIndicatorChildBean.Value, MarketItemIndustryFilterBinding>() {

    override fun binding(parent: ViewGroup): MarketItemIndustryFilterBinding {
        val binding = MarketItemIndustryFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemIndustryFilterBinding>,
        position: Int,
        item: StockIndicatorChildBean.Value, payloads: List<Any>
    ) {
        if(keyword.isNullOrBlank()) {
            holder.binding.tvTitle.text = item.name
        }else{
            holder.binding.tvTitle.text = (TextHighLight.matcherSearchContent(item.name, keyword))
        }
        if (item.isSetting) {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_selected)
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_unselected)

        }
        // The listener is reset on every bind so it toggles the item now shown; it updates the
        // icon in place rather than rebinding the row.
        holder.binding.llRoot.setOnClickListener {
            item.isSetting = !item.isSetting
            if (item.isSetting) {
                holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_selected)
            } else {
                holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_unselected)
            }
        }
    }
}
