/*
 * Shows title/value text rows from a private mutable copy of its data, which submitData replaces
 * wholesale.
 */
package com.evretra.bls.market.detail.main.v2.statistical

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemStatisticalDataTextBinding
import com.evretra.bls.market.detail.main.v2.bean.StatisticalDataTextItem

/**
 * 统计数据的文字行：名称在左，值在右
 */
class StatisticalDataTextAdapter(items: List<StatisticalDataTextItem>) :
    RecyclerView.Adapter<StatisticalDataTextAdapter.ViewHolder>() {

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * adapter and submitData never writes into it.
     */
    private val items = items.toMutableList()

    class ViewHolder(val binding: MarketItemStatisticalDataTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MarketItemStatisticalDataTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = items[position].title
        holder.binding.tvValue.text = items[position].value
    }

    /**
     * 整体替换数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<StatisticalDataTextItem>) {
        // Clearing before adding makes this a full replacement; an empty list leaves the adapter
        // with zero rows.
        items.clear()
        items.addAll(list)
        // Every row is redrawn since no diff is computed; the annotation only silences the lint
        // warning about this.
        notifyDataSetChanged()
    }
}
