/*
 * Fills a two-column table row from a MarketF10TableValueBean, taking the text and optional style
 * of its first two cells.
 */
package com.evretra.bls.market.detailf10.template.table

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewF10Column2TableItemBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableValueBean
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 两列表格的一行：第一、二个单元格的文字与样式
 */
class MarketF10Column2Adapter : BindingAdapter<MarketF10TableValueBean, MarketViewF10Column2TableItemBinding>() {

    override fun binding(parent: ViewGroup): MarketViewF10Column2TableItemBinding {
        return MarketViewF10Column2TableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketViewF10Column2TableItemBinding>,
        position: Int,
        item: MarketF10TableValueBean,
        payloads: List<Any>
    ) {
        // getOrNull keeps short rows from throwing; a row with one cell shows "- -" in the second
        // column, and cells beyond the second are not shown.
        val first = item.getOrNull(0)
        val second = item.getOrNull(1)
        holder.binding.tvValue1.text = first?.itemText ?: "- -"
        holder.binding.tvValue2.text = second?.itemText ?: "- -"
        // When a cell or its style is null, no style is applied, so the text view keeps whatever
        // style it was last given.
        first?.itemStyle?.applyStyle(holder.binding.tvValue1)
        second?.itemStyle?.applyStyle(holder.binding.tvValue2)
    }
}
