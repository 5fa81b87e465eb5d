/*
 * RecyclerView adapter for the period list inside PeriodPopupWindow. It shows each period's name,
 * colours the row at selectIndex, hides the divider on the last row, and sends the tapped position
 * to the given listener. setDates replaces the whole list and redraws it.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemPeriodBinding
import com.evretra.bls.market.documentary.model.PeriodBean

class PeriodAdapter(
    private var ctx: Context,
    private var onPeriodListener: PeriodPopupWindow.OnPeriodListener,
) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {
    private var selectIndex = 0
    private val dates = mutableListOf<PeriodBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        return PeriodViewHolder(
            MarketItemPeriodBinding.inflate(LayoutInflater.from(ctx), parent, false).root,
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val bean = dates[position]
        holder.binding.tvName.text = bean.name
        //状态
        if (selectIndex == position) {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx,
                R.color.color_00C89C))
        } else {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx,
                R.color.font_1))
        }

        //最后一个不显示分割线
        holder.binding.ivLine.visibility =
            if (position >= (dates.size - 1)) View.GONE else View.VISIBLE

        //点击事件
        holder.binding.root.setOnClickListener {
            // Reports the adapter position, so the listener maps it back to the list it passed in.
            onPeriodListener.onPeriodClick(position)
        }

    }

    /**
     * Swaps in a new list and selection together, then rebinds every row so highlight and dividers
     * match.
     */
    fun setDates(beans: List<PeriodBean>, index: Int) {
        this.selectIndex = index
        this.dates.clear()
        this.dates.addAll(beans)
        notifyDataSetChanged()
    }


    inner class PeriodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemPeriodBinding.bind(itemView)
    }
}
