/*
 * Shows the date and the formatted close for the highlighted chart point, at a fixed offset up and
 * to the left of it. Target entries carry a MarketBean, so the PPPMarkerData inside it is used,
 * and highlighting a target shows the last historical point.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketPppMarkerBinding
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 描述：预测底部实收值 高中低
 */
class PPPMarkerView(
    context: Context,
) : MarkerView(context, R.layout.market_ppp_marker) {

    private val binding: MarketPppMarkerBinding = MarketPppMarkerBinding.bind(findViewById(R.id.cl_root))


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A MarketBean is unwrapped to its PPPMarkerData; other data is used as is, and anything
        // that is still not PPPMarkerData leaves the texts unchanged.
        val data = e?.data ?: return
        val d = when (data) {
            is PPMarkerView.MarketBean -> data.data
            else -> data
        }

        if (d is PPPMarkerData) {
            binding.tvDate.text = BLDateFormat.formatTime(d.time, BLDateFormat.getFormatYMD())
            // A null or blank text, which the panel sets for a missing close, shows "- -".
            binding.tvValue1.text = d.text.takeIf { !it.isNullOrBlank() } ?: "- -"
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(
        ScreenUtil.dp2px(-55F).toFloat(),
        ScreenUtil.dp2px(-60F).toFloat(),
    )


    /**
     * text is already formatted by the panel, and is null when the close is missing.
     */
    class PPPMarkerData(val time: Long, val text: String?)
}
