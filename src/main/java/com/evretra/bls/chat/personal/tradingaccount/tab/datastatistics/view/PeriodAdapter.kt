/*
 * Binds a list of period labels and tracks which one is selected, highlighting it with bold text
 * and a stronger stroke colour. A tap on an unselected item updates selectIndex, rebinds every
 * item, then reports the new position to listener. setSelectedIndex changes the selection from
 * outside without calling the listener. The outer items get wider outer margins than the inner
 * ones.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemPeriodBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.PeriodInfo
import com.evretra.commonlib.utils.ScreenUtil

class PeriodAdapter(
    private val ctx: Context,
    var selectIndex: Int,
    private val dates: List<PeriodInfo>,
    var listener: (position: Int) -> Unit,
) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        val binding = ChatItemPeriodBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return PeriodViewHolder(binding.root)
    }

    override fun getItemCount(): Int = dates.size

    /**
     * The bound position is captured in the click lambda. Every selection change calls
     * notifyDataSetChanged, which rebinds all items, so the captured positions are refreshed.
     */
    override fun onBindViewHolder(holder: PeriodViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val m = dates[position]
        holder.binding.tvTime.text = m.periodName
        // This cast only succeeds when tvTime is the item's root view, attached directly to the
        // RecyclerView.
        val itemLayoutParams = holder.binding.tvTime.layoutParams as RecyclerView.LayoutParams
        // The first item gets a 20dp start margin and the last a 20dp end margin. With a single
        // item only the first-item branch runs, giving 20dp start and 4dp end.
        if (position == 0) {
            //第一个
            itemLayoutParams.marginStart = ScreenUtil.dp2px(20f)
            itemLayoutParams.marginEnd = ScreenUtil.dp2px(4f)
        } else if (position == dates.size - 1) {
            //最后一个
            itemLayoutParams.marginStart = ScreenUtil.dp2px(4f)
            itemLayoutParams.marginEnd = ScreenUtil.dp2px(20f)
        } else {
            itemLayoutParams.marginStart = ScreenUtil.dp2px(4f)
            itemLayoutParams.marginEnd = ScreenUtil.dp2px(4f)
        }
        holder.binding.tvTime.layoutParams = itemLayoutParams
        if (selectIndex == position) {
            holder.binding.tvTime.setTextResColor(R.color.font_1)
            holder.binding.tvTime.setBold(true)
            holder.binding.tvTime.setStrokeColor(ContextCompat.getColor(ctx, R.color.font_2))
        }else{
            holder.binding.tvTime.setTextResColor(R.color.font_2)
            holder.binding.tvTime.setBold(false)
            holder.binding.tvTime.setStrokeColor(ContextCompat.getColor(ctx, R.color.gray_divider))
        }

        holder.binding.tvTime.setOnClickListener {
            // Tapping the item that is already selected does nothing and does not call the
            // listener.
            if (selectIndex == position) return@setOnClickListener
            selectIndex = position
            notifyDataSetChanged()
            listener.invoke(position)
        }
    }

    fun setSelectedIndex(position: Int) {
        selectIndex = position
        notifyDataSetChanged()
    }

    /**
     * The holder creates its own binding from the root view rather than keeping the one made in
     * onCreateViewHolder.
     */
    inner class PeriodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ChatItemPeriodBinding.bind(itemView)
    }
}
