/*
 * Shows one news item in an event timeline: its release time, its title, and the axis line above
 * it on every row except the first.
 */
package com.evretra.bls.news.calendarEvent

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBean
import com.evretra.bls.news.databinding.NewsCalendarItemEventDetailBinding
import com.evretra.bls.uilib.utils.time.BLDateFormat

class EventDetailListHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{

    private val binding = NewsCalendarItemEventDetailBinding.bind(itemView)

    fun bindData(position: Int, bean: AiNewsPageByCalendarEventBean)
    {
        // INVISIBLE hides the axis on the first row but keeps its layout space. Both branches set
        // visibility, so recycled holders are reset.
        if (position == 0)
        {
            binding.axisExpand.visibility = View.INVISIBLE
        } else
        {
            binding.axisExpand.visibility = View.VISIBLE
        }
        // A null releasedDate shows "- -". Otherwise the stored value goes straight to formatTime.
        binding.time.text = bean.releasedDate?.let { BLDateFormat.formatTime(it, BLDateFormat.formatYMDHm) } ?: "- -"
        binding.content.text = bean.newsTitle
    }


}
