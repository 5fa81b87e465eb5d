/*
 * Shows calendar indicator beans in a RecyclerView, one row per bean with its title, its actual
 * value followed by its unit, and its release date formatted as year-month-day. setDates replaces
 * the whole list and redraws every row. A click on a row passes that row's bean to the listener
 * registered through setOnItemClickListener, if one is set.
 */
package com.evretra.bls.news.calendardate.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendardate.model.CalendarIndicatorBean
import com.evretra.bls.news.databinding.NewsItemIndicatorBinding
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat

class IndicatorAdapter(private var ctx: Context) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

    /**
     * Filled only by setDates, which copies the caller's beans in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val dates = mutableListOf<CalendarIndicatorBean>()

    interface OnItemClickListener {
        fun onItemClick(bean: CalendarIndicatorBean)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    inner class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsItemIndicatorBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val viewBinding = NewsItemIndicatorBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return IndicatorViewHolder(viewBinding.root)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val bean = dates[position]
        holder.binding.tvName.text = bean.title
        // Falls back to the raw value when it is not numeric
        var actualStr: String = bean.actual + bean.unit
        try {
            actualStr =
                UnitUtil.formatBigDataStr(bean.actual.toDouble()) + bean.unit
        } catch (e: Exception) {
        }
        holder.binding.tvActualValue.text = actualStr
        holder.binding.tvTime.text =
            BLDateFormat.formatTime(bean.releasedDate, BLDateFormat.getFormatYMD())
        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after binding still gets clicks with the bean captured here.
        holder.binding.root.setOnClickListener {
            mOnItemClickListener?.onItemClick(bean)
        }
    }

    fun setDates(beans: List<CalendarIndicatorBean>) {
        this.dates.clear()
        this.dates.addAll(beans)
        // Because the whole list is swapped, every row is treated as changed rather than diffed.
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

}
