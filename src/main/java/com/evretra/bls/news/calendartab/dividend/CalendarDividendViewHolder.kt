/*
 * Fills one dividend calendar row from a DividendBean: a header with time and currency, a title
 * with company, symbol and country image, then the ex-date, payment date, cash amount and yield
 * fields.
 */
package com.evretra.bls.news.calendartab.dividend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.databinding.ItemCalendarDividendBinding
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date

class CalendarDividendViewHolder(val binding: ItemCalendarDividendBinding): RecyclerView.ViewHolder(binding.root) {
    fun onBind(bean: DividendBean, lastItem: DividendBean?){
        // Passes the previous row's exEFFTime next to this row's so the shared helper can compare
        // them when filling the header; the time zone and the currency label both come from
        // mainType.
        BaseCalendarTabAdapter.setTimeAndCurrency(bean.exEFFTime,
            CalendarSuspendItemDecoration.getTimeZone(bean.mainType), lastItem?.exEFFTime,
            id2String(R.string.calendar_currency, CalendarSuspendItemDecoration.getCurrency(bean.mainType)), binding.vHead)

        BaseCalendarTabAdapter.setContent(bean.company+"(${bean.symbol})", bean.countryImg, binding.tvTitle,
                    BaseCalendarTabAdapter.countryWidth, BaseCalendarTabAdapter.countryHeight)

        // Both dates are epoch milliseconds shown in the year-month-day format, and a null time
        // shows an empty string.
        binding.tvDividendDateValue.text = bean.exEFFTime?.let { BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMD()).format(Date(it)) }?: ""
        binding.tvInterestDateValue.text = bean.paymentTime?.let { BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMD()).format(Date(it)) }?: ""
        binding.tvDividendValue.text = bean.cashAmount?.toString() ?: ""
        // The yield title and value are hidden together when isVNStock(mainType) is true; the
        // value text is still set below.
        binding.tvDividendRateTitle.visibility = if (MarketConstants.isVNStock(bean.mainType)) View.GONE else View.VISIBLE
        binding.tvDividendRateValue.visibility = if (MarketConstants.isVNStock(bean.mainType)) View.GONE else View.VISIBLE
        // The yield is formatted with the two-decimal pattern and a percent sign, and a null yield
        // shows the market_value_default string.
        binding.tvDividendRateValue.text = bean.dividendYield?.let { BlsFormat.format("%.2f", it) +"%" }?: id2String(R.string.market_value_default)
    }
}
