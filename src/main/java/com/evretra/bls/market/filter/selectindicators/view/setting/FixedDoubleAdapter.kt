/*
 * Shows a grid of option chips where at most one can be selected, and tapping the selected chip
 * again deselects it. The selection is kept in each option's isClick flag, and the chip's border
 * colour shows it. Each tap changes the flags, tells the listener which position and option
 * changed, and then redraws every row. setDates replaces the options, and resetClick clears the
 * selection.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemSettingFixedDoubleBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

/**
 * 固定类型：单选，再次点击取消选择
 */
class FixedDoubleAdapter(
    private var ctx: Context, private var onIndicatorItemListener: OnIndicatorItemListener
) : RecyclerView.Adapter<FixedDoubleAdapter.FixedDoubleViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    private val dates = mutableListOf<StockIndicatorChildBean.Value>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedDoubleViewHolder {
        return FixedDoubleViewHolder(
            MarketItemSettingFixedDoubleBinding.inflate(
                LayoutInflater.from(ctx), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int = dates.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FixedDoubleViewHolder, position: Int) {
        val item = dates[position]
        holder.binding.tvName.text = item.name
        if (item.isClick) {
            // A darker border (color_5B616E) marks the selected chip, and unselected chips use
            // Normal_1.
            holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.color_5B616E))
        } else {
            holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.Normal_1))
        }
        holder.binding.tvName.setOnClickListener {
            // Tapping the chip that is already selected only clears its flag, so afterwards
            // nothing is selected and the listener gets the now-unselected item.
            if (item.isClick) {
                item.isClick = false//是已选取消
                onIndicatorItemListener.onItemSelect(position, item)
            } else {
                // Clearing every flag before setting the tapped one keeps the selection to one
                // item: with B selected, tapping C clears B and then marks C.
                dates.forEach {
                    it.isClick = false
                }
                item.isClick = true//不是已选就选择
                onIndicatorItemListener.onItemSelect(position, item)
            }
            // A full refresh is needed because the previously selected chip's border changes too,
            // not just the tapped row.
            notifyDataSetChanged()
        }
    }

    inner class FixedDoubleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = MarketItemSettingFixedDoubleBinding.bind(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDates(beans: List<StockIndicatorChildBean.Value>) {
        // Clearing first makes this a replace, not an append, so old options never stay behind.
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetClick() {
        // With no options there is nothing to redraw, so the refresh is skipped.
        if (dates.isNotEmpty()) {
            dates.forEach {
                it.isClick = false//重置所有不选择
            }
            notifyDataSetChanged()
        }
    }


}
