/*
 * Feeds UpDown rows into a RecyclerView, inflating the form item layout for each row and binding
 * it through CalendarFormHolder with its position and list item.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

/**
 * <p>Description: 解读UpDown列表的adapter </p>
 */
class CalendarDataFormAdapter : ListDataAdapter<RecyclerView.ViewHolder, UpDown>() {

	/**
	 * Every viewType gets the same holder, so the list has a single row style.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.news_calendar_data_item_form, parent, false)
		return CalendarFormHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The check is needed because the holder arrives typed as the generic ViewHolder.
		if (holder is CalendarFormHolder) {
            holder.bindData(position, datas[position])
		}
    }
}
