/*
 * Shows a grid of option chips where any number can be selected at once, and each tap toggles one
 * option's isSetting flag. A selected chip gets a tinted fill, green text and a green border, and
 * an unselected chip gets a transparent fill, the normal font colour and a grey border. After each
 * toggle the listener gets the position and option, and every row is redrawn. resetAll clears
 * every flag.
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
import com.evretra.bls.market.databinding.MarketItemSettingFixedSingleMoreBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

/**
 * 固定类型：多选
 * 重置：清空所有
 */
class FixedSingleMoreAdapter(
    private var ctx: Context, private var onIndicatorItemListener: OnIndicatorItemListener
) : RecyclerView.Adapter<FixedSingleMoreAdapter.FixedSingleMoreViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    private val dates = mutableListOf<StockIndicatorChildBean.Value>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedSingleMoreViewHolder {
        return FixedSingleMoreViewHolder(
            MarketItemSettingFixedSingleMoreBinding.inflate(
                LayoutInflater.from(ctx), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int = dates.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FixedSingleMoreViewHolder, position: Int) {
        val item = dates[position]
        holder.binding.tvName.text = item.name
        // All three colours (fill, text and border) are set in both branches, so a recycled row
        // never keeps styling from its previous item.
        if (item.isSetting) {
            holder.binding.tvName.setSolidColor(ContextCompat.getColor(ctx, R.color.theme_c0_T0_08))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.color_00C89C))
            holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.color_00C89C))
        } else {
            holder.binding.tvName.setSolidColor(ContextCompat.getColor(ctx, R.color.transparent))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
            holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.gray_divider))
        }
        holder.binding.tvName.setOnClickListener {
            // Only the tapped item changes, and the others keep their state, which is what allows
            // more than one choice.
            item.isSetting = !item.isSetting//切换选择
            onIndicatorItemListener.onItemSelect(position, item)
            // The whole list is redrawn even though only one row changed.
            notifyDataSetChanged()
        }
    }

    inner class FixedSingleMoreViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = MarketItemSettingFixedSingleMoreBinding.bind(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDates(beans: List<StockIndicatorChildBean.Value>) {
        // Replaces the current options with the given ones and redraws.
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAll() {
        // Clears every selection in place. An empty list skips the refresh.
        if (dates.isNotEmpty()) {
            dates.forEach {
                it.isSetting = false//重置所有不选择
            }
            notifyDataSetChanged()
        }
    }
}
