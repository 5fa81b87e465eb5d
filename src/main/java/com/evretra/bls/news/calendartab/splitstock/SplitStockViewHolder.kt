/*
 * Fills one split-stock row. The header gets the time, time zone and currency through the shared
 * adapter helpers, the title shows the company and symbol with the country flag, and the body
 * shows the split date and ratio.
 */
package com.evretra.bls.news.calendartab.splitstock

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.databinding.ItemCalendarSplitBinding
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BLDateFormat

import java.util.Date

class SplitStockViewHolder(val binding: ItemCalendarSplitBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(bean: SplitStockBean, lastItem: SplitStockBean?) {
        val releaseDate = bean.splitTime
        val timeZone = CalendarSuspendItemDecoration.getTimeZone(bean.mainType)
        // The previous row's split time goes to the header helper together with the current one,
        // and is null for the first row.
        val lastDate = lastItem?.splitTime
        // The currency is looked up by main type and inserted into the calendar_currency string
        // resource.
        val currency = id2String(R.string.calendar_currency, CalendarSuspendItemDecoration.getCurrency(bean.mainType))
        BaseCalendarTabAdapter.setTimeAndCurrency(releaseDate, timeZone, lastDate, currency, binding.vHead)
        val text = "${bean.company}(${bean.symbol})"
        BaseCalendarTabAdapter.setContent(
            text, bean.countryImg, binding.tvTitle,
            BaseCalendarTabAdapter.countryWidth, BaseCalendarTabAdapter.countryHeight
        )
        // A missing split time leaves the date blank instead of formatting a null.
        binding.tvDateValue.text = bean.splitTime?.let {
            BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMD()).format(Date(it))
        } ?: ""
        binding.tvRatioValue.text = bean.splitRatio
    }
}
