/*
 * Binds each sector row of the heat list to its name and its total change rate, coloring the rate
 * text by that rate.
 */
package com.evretra.bls.market.stocksector.heatlist.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemHeatmapListBinding
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt

class HeatListAdapter : BindingAdapter<StockSectorBean, MarketItemHeatmapListBinding>() {

    override fun binding(parent: ViewGroup): MarketItemHeatmapListBinding {
        return MarketItemHeatmapListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemHeatmapListBinding>,
        position: Int,
        item: StockSectorBean,
        payloads: List<Any>
    ) {
        holder.binding.tvTitle.text = item.sectionName
        // Asks for a new measure pass, so a row reused for a different sector can lay out for its
        // new title length.
        holder.binding.tvTitle.requestLayout()
        val changeColor = MarketUiHelper.getInstance().showChangeColor(item.totalChangeRate)
        holder.binding.tvChange.setTextColor(changeColor)
        // The rate is passed on as its raw toString text; formatting is left to showChangeRate.
        MarketUiKt.showChangeRate(holder.binding.tvChange, item.totalChangeRate.toString())
    }
}
