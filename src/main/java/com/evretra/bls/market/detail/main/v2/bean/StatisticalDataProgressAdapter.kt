/*
 * Lists the price-range rows given to the constructor, one row per StatisticalDataProgressItem,
 * each with a title and an open/high/low/current range.
 */
package com.evretra.bls.market.detail.main.v2.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemStatisticalDataProgressBinding

/**
 * 统计数据里的涨跌区间条（日内、52 周），每项一条
 */
class StatisticalDataProgressAdapter(private val items: List<StatisticalDataProgressItem>) :
    RecyclerView.Adapter<StatisticalDataProgressAdapter.ViewHolder>() {

    class ViewHolder(val binding: MarketItemStatisticalDataProgressBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MarketItemStatisticalDataProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The list is held as passed; this class offers no method to replace it.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.upDown.setTitle(item.title)
        // Passes the four prices in the open, high, low, current order that setData takes.
        holder.binding.upDown.setData(item.open, item.high, item.low, item.cur)
    }
}
