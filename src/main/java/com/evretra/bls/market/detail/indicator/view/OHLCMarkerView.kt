/*
 * Chart marker that shows one line of text made of the symbol, the period and the OHLC prices;
 * ChartRenderer draws it at its fixed offset.
 */
package com.evretra.bls.market.detail.indicator.view

import android.annotation.SuppressLint
import android.content.Context

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketMorphologyOhlcMarkerBinding
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF

class OHLCMarkerView(context: Context) :
    MarkerView(context, R.layout.market_morphology_ohlc_marker) {

    private val binding = MarketMorphologyOhlcMarkerBinding.bind(findViewById(R.id.tv_value))

    override fun getOffset(): MPPointF {
        return MPPointF(120f, 30f)
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        symbol:String,
        period: String,
        open: String,
        high: String,
        low: String,
        close: String,
    ) {
        // Builds text such as "ABC,M5 10 12 9 11": the symbol and period joined by a comma, then
        // open, high, low and close separated by spaces.
        binding.tvValue.text = "$symbol," + period +
                " " + open + " " + high + " " + low + " " + close
        // Re-measures the marker so that its size fits the new text.
        refreshContent(null,null)
    }
}
