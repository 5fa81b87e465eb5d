/*
 * Binds one date picker row, showing the time as year-month-day hour-minute and highlighting the
 * row equal to the selected time.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsCalendarEventItemDateSelectBinding
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLResUtils

class CalendarDateSelectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: NewsCalendarEventItemDateSelectBinding = NewsCalendarEventItemDateSelectBinding.bind(itemView)

	fun bindData(time: Long, selectDate: Long) {
		binding.date.setText(BLDateFormat.formatTime(time, BLDateFormat.getFormatYMDHm()))
		// Matching is exact millisecond equality; unselected rows use INVISIBLE so the icon still
		// reserves its space and rows stay aligned.
		if (time == selectDate) {
			binding.date.setTextColor(BLResUtils.getColor(R.color.color_01E0AF))
			binding.selectIcon.visibility = View.VISIBLE
		} else {
			binding.selectIcon.visibility = View.INVISIBLE
			binding.date.setTextColor(BLResUtils.getColor(R.color.main_c1))
		}
	}
}
