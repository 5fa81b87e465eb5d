/*
 * Chart marker that fills its layout from the data object attached to the highlighted entry. A
 * MarkerPBean (forecast point) shows its date and the preformatted max, average and min rows, with
 * the group view visible. A MarkerKBean (price point) shows its date and a single price row, with
 * the group hidden. Any other payload, or none, leaves the views as they were before the base
 * class lays the marker out.
 */
package com.evretra.bls.market.detail.indicator.view

import android.annotation.SuppressLint
import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketTechnicalPredictionMarkerBinding
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

@SuppressLint("ViewConstructor")
class PredictionMarkerView(context: Context) : MarkerView(context, R.layout.market_technical_prediction_marker) {

    /**
     * Binds to the cl_root view inside the layout that the MarkerView constructor inflates, so the
     * binding and the marker share one view tree.
     */
    private val binding = MarketTechnicalPredictionMarkerBinding.bind(findViewById(R.id.cl_root))

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val data = e?.data
        if (data is MarkerPBean) {
            binding.tvDate.text = BLDateFormat.formatTime(data.time, BLDateFormat.formatYMD)
            binding.tvTitle1.text = context.getString(R.string.macrodata_economic_max)
            binding.tvTitle2.text = context.getString(R.string.macrodata_data_average_value)
            binding.tvTitle3.text = context.getString(R.string.macrodata_economic_min)
            binding.tvValue1.text = data.max
            binding.tvValue2.text = data.avg
            binding.tvValue3.text = data.min
            binding.group.visibility = VISIBLE
        } else if (data is MarkerKBean) {
            binding.tvDate.text = BLDateFormat.formatTime(data.time, BLDateFormat.formatYMD)
            binding.group.visibility = GONE
            binding.tvTitle1.text = context.getString(R.string.vip_strategy_order_price)
            binding.tvValue1.setTextColor(getColor(R.color.font_1))
            // A null price prints a placeholder instead of a number; otherwise the price is
            // formatted to the bean's precision digits.
            binding.tvValue1.text = if (data.price == null) {
                "- -"
            } else {
                NumberUtils.formatStrict(data.price.toDouble(), data.precision)
            }
        }
        // Runs after the texts are set because the base MarkerView measures and lays itself out
        // here, so the new text widths decide the marker size.
        super.refreshContent(e, highlight)
    }

    /**
     * Values arrive already formatted as strings; this view reads time for the date and never
     * reads date.
     */
    class MarkerPBean(
        val max: String,
        val avg: String,
        val min: String,
        val date: String,
        val time: Long,
    )

    /**
     * price is null for a missing close; precision defaults to 1 digit when not given.
     */
    class MarkerKBean(
        val price: Double?,
        val precision: Int = 1,
        val time: Long,
    )
}
