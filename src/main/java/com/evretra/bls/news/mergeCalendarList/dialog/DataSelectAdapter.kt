/*
 * Shows Long date values as clickable rows. Each row is bound with the current selectDate, and a
 * click on a row stores that row's value, rebinds every row and passes the value to the listener.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

class DataSelectAdapter :      ListDataAdapter<RecyclerView.ViewHolder, Long>() {
    var mOnItemClickLister: OnItemClickLister? = null
    var selectDate: Long = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.news_calendar_event_item_date_select, parent, false)
        return CalendarDateSelectHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarDateSelectHolder) {
            holder.bindData(datas[position], selectDate)
            holder.binding.root.setOnClickListener { v: View? ->
                if (mOnItemClickLister != null) {
                    // A click does nothing while no listener is set. selectDate is stored before
                    // notifyDataSetChanged, so the rebind gives every holder the new value.
                    selectDate = datas[position]
                    notifyDataSetChanged()
                    mOnItemClickLister!!.onItemClick(selectDate)
                }
            }
        }
    }
}
