/*
 * Keeps a pinned date header in step with scrolling. On each scroll it takes the first visible
 * item's time and rebinds the header only when that time falls on a different day from the one
 * shown, keeping the last shown time and zone between events.
 */
package com.evretra.bls.news.calendartab.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getTime
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getTimeZone
import com.evretra.bls.news.databinding.ItemCalendarDateHeadBinding
import com.evretra.bls.uilib.utils.DateUtils
import java.util.TimeZone

class ItemHeadScrollListener(val binding: ItemCalendarDateHeadBinding, val utc: Double?) : RecyclerView.OnScrollListener() {

    var showTime: Long = 0L
    var showTimeZone: TimeZone? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.adapter == null) return
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // While item 0 still sits at or below the list's top, nothing has scrolled, so the header
        // is left as it is; a missing holder counts as top 0.
        if (position == 0 && (holder?.itemView?.top ?: 0) >= recyclerView.top) return
        val time = getTime(recyclerView.adapter!!, position)
        val timeZone = getTimeZone(utc)
        val tz = timeZone ?: TimeZone.getDefault()
        if (time != null && !DateUtils.isSameDay(time, showTime, tz, showTimeZone)) {
            showTime = time
            showTimeZone = tz
            binding.bindItem(recyclerView, position, utc)
        }
    }


}
