/*
 * Fills one IPO row. It draws a header with time and market currency through setTimeAndCurrency,
 * which also gets the previous row's time, then a company title with its country flag. Market and
 * issue values are shown with units, plus the exchange, issue price and listing date.
 */
package com.evretra.bls.news.calendartab.ipo

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.databinding.ItemCalendarIpoBinding
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.toFormatString
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date

class CalendarIPOViewHolder(val binding: ItemCalendarIpoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(bean: CalendarIPOBean, lastItem: CalendarIPOBean?) {
        BaseCalendarTabAdapter.setTimeAndCurrency(bean.predictTime, CalendarSuspendItemDecoration.getTimeZone(bean.mainType),
            lastItem?.predictTime, id2String(R.string.calendar_currency, CalendarSuspendItemDecoration.getCurrency(bean.mainType)), binding.vHead)
        BaseCalendarTabAdapter.setContent("${bean.company}(${bean.symbol})", bean.countryImg, binding.tvTitle,
            BaseCalendarTabAdapter.countryWidth, BaseCalendarTabAdapter.countryHeight)
        // The issue price uses scale 0 when isVNStock accepts the mainType and 3 otherwise.
        val scale = if (MarketConstants.isVNStock(bean.mainType)) 0 else 3
        binding.tvMarketValue.text = bean.marketCap.toStringWithUnit(2)
        binding.tvIssueMarketValue.text = bean.issueMarketValue.toStringWithUnit(2)
        // A missing exchange falls back to the default placeholder string.
        binding.tvPlatformValue.text = bean.exchange ?: id2String(R.string.market_value_default)
        binding.tvIssuePriceValue.text = bean.ipoPrice?.toDoubleOrNull().toFormatString(scale)
        // The listing date is formatted year-month-day from predictTime. Without a predicted time
        // the text is set to empty, so a recycled row doesn't keep an earlier date.
        binding.tvNewStockValue.text = bean.predictTime?.let {
            BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMD()).format(Date(it))
        } ?: ""
    }
}
