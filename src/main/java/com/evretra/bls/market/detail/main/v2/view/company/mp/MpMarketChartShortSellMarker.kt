/*
 * Shows the short-interest details of a touched chart point in an MPAndroidChart marker bubble.
 * The chart calls refreshContent with the highlighted entry, and the method reads a
 * ShortInterestBean from that entry's data to fill the bound text views. The close price is
 * rounded to curPrecision, which updatePrecision should set before the marker is shown.
 */
package com.evretra.bls.market.detail.main.v2.view.company.mp

import android.content.Context
import android.view.LayoutInflater

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketChartShortSellMarkerBinding
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class MpMarketChartShortSellMarker(ctx: Context) : MarkerView(ctx, R.layout.market_chart_short_sell_marker){

    private val binding : MarketChartShortSellMarkerBinding = MarketChartShortSellMarkerBinding
            .bind(this)

    /**
     * Decimal places for the close price only; the other figures use fixed precision.
     */
    private var curPrecision = 2

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val data = e?.data
        // Entries carrying any other data type leave the previous texts unchanged.
        if(data is ShortInterestBean){
            binding.tvDate.text = BLDateFormat.formatTime(data.settlementDate, BLDateFormat.getFormatYMD())

            binding.tvHoldRatio.text = if(data.interestRatio == null) "- -" else CommonApi.globalPrecision(data.holdRatio, 2) + "%"
            binding.tvHoldNum.text = getVolStr(data.interest)
            binding.tvSellNum.text = getVolStr(data.avgDailyShareVolume)
            binding.tvDay.text = if(data.daysToCover == null) "- -" else CommonApi.globalPrecision(data.daysToCover, 1)
            val close = if(data.closePrice == null) "- -" else CommonApi.globalPrecision(data.closePrice, curPrecision)
            // A null change rate gives "(- -)"; otherwise the percent text is wrapped in
            // parentheses and appended to the close price.
            val zfd = data.chgRate?.let { "(${CommonApi.formatGlobalNumber(it, CommonApi.globalPercent(it))})" } ?: "(- -)"
            binding.tvClosePrice.text = close + zfd
            binding.tvClosePrice.withUpDownColor(data.chgRate)
        }
        // Called after the texts are set, because MarkerView's implementation measures and lays
        // out the view from its current content.
        super.refreshContent(e, highlight)
    }

    fun updatePrecision(precision: Int) {
        curPrecision = precision
    }

    /**
     * Null gives "- -"; otherwise, with a scale of 1000.0, 12345.0 becomes "12.345" plus that
     * scale's unit.
     */
    private fun getVolStr(d: Double?) : String {
        if(d == null) return "- -"
        val scale = UnitUtil.getScale(d)
        return getFormat(d, scale) + UnitUtil.getUnitByScale(scale)
    }

    private fun getFormat(d: Double, i: Double): String {
        return BlsFormat.format("%.3f", d / i)
    }
}
