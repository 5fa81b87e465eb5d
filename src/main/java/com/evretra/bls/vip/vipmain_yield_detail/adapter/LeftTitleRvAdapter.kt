/*
 * Fills a RecyclerView with one row per string pair, putting the first value in tvTitle and the
 * second in tvDesc. It has no state besides the list. update swaps the list reference without
 * copying it and redraws every row. Row order comes straight from the list passed in.
 */
package com.evretra.bls.vip.vipmain_yield_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.vip.databinding.VipActivityYieldDetailLeftBinding

/**
 * 收益率列表左侧列表，展示货币
 */
class LeftTitleRvAdapter(private var titles: List<Pair<String, String>>) :
    RecyclerView.Adapter<LeftTitleRvAdapter.ViewHolder>() {
    class ViewHolder(val binding: VipActivityYieldDetailLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(title: String, des: String) {
            binding.tvTitle.text = title
            binding.tvDesc.text = des
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VipActivityYieldDetailLeftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(titles[position].first, titles[position].second)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    /**
     * Any change, even to a single item, rebinds all rows. The caller should not change the passed
     * list afterwards, because the adapter reads it directly.
     */
    fun update(titles: List<Pair<String, String>>) {
        this.titles = titles
        notifyDataSetChanged()
    }
}
