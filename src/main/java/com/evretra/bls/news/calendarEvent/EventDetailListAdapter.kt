/*
 * Adapter for the news list of a calendar event. It inflates news_calendar_item_event_detail
 * whatever viewType is asked for, and passes the item at each position in datas to
 * EventDetailListHolder.bindData.
 */
package com.evretra.bls.news.calendarEvent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBean
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

class EventDetailListAdapter : ListDataAdapter<RecyclerView.ViewHolder, AiNewsPageByCalendarEventBean>()
{


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_calendar_item_event_detail, parent, false)
        return EventDetailListHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // Only EventDetailListHolder instances are bound; any other holder type is left as it is.
        if (holder is EventDetailListHolder)
        {
            holder.bindData(position, datas[position])
        }
    }
}
