/*
 * Fills the sticky date header binding for the adapter item at a given index. It reads that item's
 * time and currency through the decoration's companion helpers, formats the date in the zone
 * derived from utc, and adds the zone label when there is one.
 */
@file:JvmName("CalendarSuspendItemDecorationKt")

package com.evretra.bls.news.calendartab.base

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.dateFormat
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getCurrency
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getTime
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getTimeZone
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration.Companion.getTimeZoneStr
import com.evretra.bls.news.databinding.ItemCalendarDateHeadBinding
import com.evretra.bls.uilib.utils.id2String
import java.util.TimeZone

fun ItemCalendarDateHeadBinding.bindItem(recyclerView: RecyclerView, index: Int, utc: Double?) {
    val time = getTime(recyclerView.adapter!!, index)
    val currency = getCurrency(recyclerView, index)
    val timeZone = getTimeZone(utc)
    val timeZoneStr = getTimeZoneStr(utc)
    // dateFormat is a shared companion object, so its zone is set again before every format; a
    // null zone falls back to the device default.
    dateFormat.timeZone = timeZone ?: TimeZone.getDefault()
    var dateStr = dateFormat.format(time)
    tvDate.text = if (timeZoneStr.isNullOrBlank()) dateStr else "$dateStr ($timeZoneStr)"
    tvCurrency.text = if (currency.isNotBlank())
        id2String(R.string.calendar_currency, currency) else currency
}
