/*
 * Fills the tooltip shown over a highlighted spot bar with its date, buy amount and sell amount,
 * all read from the SpotCountMarketBean attached to the entry.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotCountMarketBean
import com.evretra.bls.market.databinding.MarketSpotCountMarkerBinding
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class SpotCountMarketView(context: Context) :
    MarkerView(context, R.layout.market_spot_count_marker) {
    val binding = MarketSpotCountMarkerBinding.bind(findViewById(R.id.cl_contain))
    override fun refreshContent(e: Entry?, highlight: Highlight?) {

        if (e == null) return

        // A missing entry or payload returns before the base refresh, leaving the previous text
        // and layout in place.
        val markerData = e.data ?: return

        if (markerData is SpotCountMarketBean) {
            val bean = markerData
            binding.tvTime.text = com.evretra.bls.uilib.utils.time.BLDateFormat.formatTime(bean.time, CurrencyPeriod.getMarkerTimeFormat())
            // Amounts use the bean's own presicion followed by its currency.
            binding.tvBuy.text =
                MarketFormat.formatBigDataStr(bean.buy, bean.presicion) + " " + bean.currency
            binding.tvSell.text =
                MarketFormat.formatBigDataStr(bean.sell, bean.presicion) + " " + bean.currency

        }

        // The base call re-measures and lays out the view so the new text fits.
        super.refreshContent(e, highlight)

    }
}
