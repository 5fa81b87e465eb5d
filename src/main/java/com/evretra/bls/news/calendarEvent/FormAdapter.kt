/*
 * Adapter for a calendar event's statistics table. Every viewType inflates news_calendar_item_form
 * into a CalendarFormHolder, and each bind passes the position so the holder can stripe rows.
 */
package com.evretra.bls.news.calendarEvent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.uilib.entity.calendar.CalendarEventStatisticModel
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

class FormAdapter : ListDataAdapter<RecyclerView.ViewHolder, CalendarEventStatisticModel>()
{


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_calendar_item_form, parent, false)
        return CalendarFormHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // Holders of other types are skipped rather than bound.
        if (holder is CalendarFormHolder)
        {
            holder.bindData(position, datas[position])
        }
    }
}
