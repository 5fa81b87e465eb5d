/*
 * Shows the split history as rows of ratio and formatted date. The adapter keeps its own list,
 * which only setDates fills, and it never shows more than five rows.
 */
package com.evretra.bls.news.calendarstock.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.news.databinding.NewsItemCalendarHistoryBinding
import com.evretra.bls.uilib.utils.time.BLDateFormat

class CalendarHistoryAdapter(private var ctx: Context) :
    RecyclerView.Adapter<CalendarHistoryAdapter.CalendarHistoryViewHolder>() {
    /**
     * Only setDates changes this list, so the rows stay fixed until it is called again.
     */
    private val dates = ArrayList<CalendarStockDetail.History>()


    inner class CalendarHistoryViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding =
            NewsItemCalendarHistoryBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarHistoryViewHolder {
        return CalendarHistoryViewHolder(
            NewsItemCalendarHistoryBinding.inflate(
                LayoutInflater.from(
                    ctx
                ), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int {
        // Caps the rows at five in list order. A history of eight entries shows only its first
        // five.
        return if (dates.size > 5) 5 else dates.size
    }

    override fun onBindViewHolder(holder: CalendarHistoryViewHolder, position: Int) {
        val history = dates[position]
        holder.binding.apply {
            tvName.text = history.splitRatio
            // splitTime is a Long from the bean. The presenter pads it to 13 digits before it
            // reaches this adapter.
            tvDate.text = BLDateFormat.formatTime(history.splitTime,BLDateFormat.formatYMD)
        }

    }

    /**
     * Clears the old rows and copies the new elements into the adapter's own list. The whole list
     * is then redrawn, because no finer change notice is sent.
     */
    fun setDates(beans : List<CalendarStockDetail.History>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }


}
