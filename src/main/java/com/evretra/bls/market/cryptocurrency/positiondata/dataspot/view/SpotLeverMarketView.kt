/*
 * A chart marker that, when a point is highlighted, shows the time and leverage from the
 * `SpotLeverMarketBean` stored as that entry's data, drawn slightly right of and above the point.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.content.Context

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotLeverMarketBean
import com.evretra.bls.market.databinding.MarketSpotLeverMarkerBinding
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class SpotLeverMarketView(context: Context) :
    MarkerView(context, R.layout.market_spot_lever_marker) {
    val binding = MarketSpotLeverMarkerBinding.bind(findViewById(R.id.cl_contain))

    /**
     * The text changes only for entries carrying a `SpotLeverMarketBean`. Because
     * `super.refreshContent` sits inside both null checks, a null entry or null data skips the
     * marker's layout refresh entirely.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let {
            val data = e.data
            data?.apply {
                if (data is SpotLeverMarketBean) {
                    binding.tvTime.text = BLDateFormat.formatTime(
                        data.time, CurrencyPeriod.getMarkerTimeFormat()
                    )
                    binding.tvLever.text = data.lever.toString()
                }

                super.refreshContent(e, highlight)
            }
        }
    }

    /**
     * MPAndroidChart adds this offset to the touch point, so the marker sits 3dp to the right and
     * 25dp higher.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
            ScreenUtil.dp2px(3f).toFloat(),
            ScreenUtil.dp2px(-25f).toFloat()
        )
    }

}
