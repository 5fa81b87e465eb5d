/*
 * Shows a vertical list of indicator options, each with an optional icon, a name and a check mark.
 * The adapter never changes selection itself. A tap only passes the row's position and option to
 * the listener, and whoever handles it must update isSetting and call setDates to redraw. setDates
 * replaces the whole list.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSettingFixedSingleOneBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.utils.ImageLoadUtils

/**
 * 固定类型：带图标的选项列表，点击交给监听处理
 */
class FixedSingleOneAdapter(
    private var ctx: Context, private var onIndicatorItemListener: OnIndicatorItemListener
) : RecyclerView.Adapter<FixedSingleOneAdapter.FixedSingleOneViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    private val dates = mutableListOf<StockIndicatorChildBean.Value>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedSingleOneViewHolder {
        return FixedSingleOneViewHolder(
            MarketItemSettingFixedSingleOneBinding.inflate(
                LayoutInflater.from(ctx), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int = dates.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FixedSingleOneViewHolder, position: Int) {
        val item = dates[position]
        // A null or empty icon hides the image view, so the name moves over. Otherwise the icon is
        // loaded from item.icon through ImageLoadUtils.
        if (TextUtils.isEmpty(item.icon)) {
            holder.binding.ivIcon.visibility = View.GONE
        } else {
            holder.binding.ivIcon.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(ctx, item.icon, holder.binding.ivIcon)
        }

        // The check mark follows isSetting, but since this adapter never changes that flag, it
        // only changes after a redraw.
        holder.binding.ivSelect.visibility = if (item.isSetting) View.VISIBLE else View.GONE
        holder.binding.tvName.text = item.name
        holder.binding.root.setOnClickListener {
            // The whole row is clickable, and it only reports the tap.
            onIndicatorItemListener.onItemSelect(position,item)
        }
    }

    inner class FixedSingleOneViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = MarketItemSettingFixedSingleOneBinding.bind(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDates(beans: List<StockIndicatorChildBean.Value>) {
        // Clearing and refilling replaces the list, so an empty input leaves no rows.
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }
}
