/*
 * Fills one financial-report row from a FinancialReportBean. onBind sets the date and currency
 * header using the previous row, the company title with its country image, the pre/after-market
 * label, and the market cap, EPS and revenue values with their forecasts. Actual EPS and revenue
 * are coloured by comparing them with the forecast through calChangeColor.
 */
package com.evretra.bls.news.calendartab.financialreport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.databinding.ItemCalendarReportBinding
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

class FinancialReportViewHolder(val binding: ItemCalendarReportBinding) : RecyclerView.ViewHolder(binding.root) {

    var bindingData: FinancialReportBean? = null

    fun onBind(bean: FinancialReportBean, lastItem: FinancialReportBean?) {
        bindingData = bean
        // head
        BaseCalendarTabAdapter.setTimeAndCurrency(
            bean.releaseDate,
            CalendarSuspendItemDecoration.getTimeZone(bean.mainType),
            lastItem?.releaseDate,
            id2String(
                R.string.calendar_currency,
                CalendarSuspendItemDecoration.getCurrency(bean.mainType)
            ),
            binding.vHead
        )
        // title
        BaseCalendarTabAdapter.setContent(
            "${bean.company}(${bean.symbol})",
            bean.countryImg,
            binding.tvTitle,
            BaseCalendarTabAdapter.countryWidth,
            BaseCalendarTabAdapter.countryHeight
        )
        // pre/after market
        binding.tvPreAfter.text = bean.preAfter
        // Hidden when preAfter is empty, that is when time is neither 1 nor 2; set both ways
        // because a recycled holder keeps the previous row's visibility.
        binding.tvPreAfter.visibility = if (binding.tvPreAfter.text.isEmpty()) View.GONE else View.VISIBLE
        // value
        binding.tvMarketValue.text = formatReportBigData(bean.marketCap)
        binding.tvBasicEpsValue.text = formatReportData(bean.eps)
        binding.tvBasicEpsExpectValue.text = "/ ${formatReportData(bean.epsForecast)}"
        if (null != bean.eps && null != bean.epsForecast)
            // Both branches set a colour, so a recycled holder never keeps the previous row's
            // colour; !! is needed because the bean's vars cannot be smart-cast after the null
            // check.
            binding.tvBasicEpsValue.setTextColor(calChangeColor(bean.eps!!, bean.epsForecast!!))
        else binding.tvBasicEpsValue.setTextColor(BLResUtils.getColor(R.color.main_c1))
        binding.tvRevenueValue.text = formatReportBigData(bean.revenue)
        binding.tvRevenueExpectValue.text = "/ ${formatReportBigData(bean.revenueForecast)}"
        if (null != bean.revenue && null != bean.revenueForecast)
            binding.tvRevenueValue.setTextColor(calChangeColor(bean.revenue!!, bean.revenueForecast!!))
        else binding.tvRevenueValue.setTextColor(BLResUtils.getColor(R.color.main_c1))
    }

    /**
     * Maps real versus forecast to 1.0, 0.0 or -1.0 for MarketUiHelper.showChangeColor; for
     * example, EPS 1.2 against forecast 1.0 passes 1.0.
     */
    private fun calChangeColor(real: Double, forecast: Double): Int{
        return MarketUiHelper.getInstance()
            .showChangeColor(
                if (real > forecast) 1.0
                else if (real == forecast) 0.0
                else -1.0
            )
    }
}
