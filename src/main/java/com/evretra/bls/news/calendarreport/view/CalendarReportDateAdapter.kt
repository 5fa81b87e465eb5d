/*
 * Lists report dates in reverse of the order given, one row per bean with its formatted release
 * date, published value and estimate. Missing values show the default placeholder string. Present
 * values are converted to Float and passed to CalculateUtils.getStringValue with 3.
 */
package com.evretra.bls.news.calendarreport.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.news.databinding.NewsItemCalendarReportDateBinding
import com.evretra.bls.uilib.utils.CalculateUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat

class CalendarReportDateAdapter(private var ctx: Context) : RecyclerView.Adapter<CalendarReportDateAdapter.CalendarReportDateViewHolder>() {
    /**
     * The adapter's own copy of the incoming list, so later changes to the caller's list do not
     * affect the rows.
     */
    private val dates = mutableListOf<CalendarReportDateBean>()

    inner class CalendarReportDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsItemCalendarReportDateBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarReportDateViewHolder {
        val view = NewsItemCalendarReportDateBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return CalendarReportDateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: CalendarReportDateViewHolder, position: Int) {
        val item = dates[position]
        holder.binding.tvTableDate.text = BLDateFormat.formatTime(item.releaseDate, BLDateFormat.getFormatYMD())
        if (item.publishValue == null) {
            holder.binding.tvTableNow.text = ctx.getString(R.string.news_calendar_value_default)
        } else {
            // The !! relies on the null check just above.
            holder.binding.tvTableNow.text = CalculateUtils.getStringValue(item.publishValue!!.toFloat(), 3)
        }
        if (item.estimateValue == null) {
            holder.binding.tvTableForecast.text = ctx.getString(R.string.news_calendar_value_default)
        } else {
            holder.binding.tvTableForecast.text = CalculateUtils.getStringValue(item.estimateValue!!.toFloat(), 3)
        }

    }


    /**
     * Replaces all rows and reverses them; for example, [a, b, c] displays c, b, a.
     * notifyDataSetChanged rebinds every row.
     */
    fun setDates(beans: List<CalendarReportDateBean>) {
        dates.clear()
        dates.addAll(beans)
        dates.reverse()
        notifyDataSetChanged()
    }
}
