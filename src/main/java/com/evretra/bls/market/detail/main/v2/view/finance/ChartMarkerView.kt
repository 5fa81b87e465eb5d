/*
 * Shows the popup for a tapped finance bar. refreshContent reads the tapped Entry's data object,
 * which ChartPanel sets to either a DataInfoBean or a ChartReportBean. It writes that object's
 * period, its main value and a signed growth percentage into the bound layout. ChartPanel sets
 * percentage and the title when it loads data, so the value text matches the indicator on the next
 * tap. Growth text uses the market up or down colour, or the layout's original colour when the
 * growth is zero or missing.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFinanceMarkerViewBinding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.bean.DataInfoBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.entity.calendar.ChartReportBean
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class ChartMarkerView(context: Context) :
    MarkerView(context, R.layout.market_finance_marker_view) {

    val binding = MarketFinanceMarkerViewBinding.bind(findViewById(R.id.cl_root))

    /**
     * Captured once at construction. The same marker instance is reused for every tap, so the
     * neutral case needs this to undo an up or down colour left over from an earlier tap.
     */
    private val defaultYoyColor = binding.tvYoyValue.textColors

    /**
     * 是否是百分比
     */
    var percentage: Boolean = false

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val data = e?.data
        if (data is DataInfoBean) {
            binding.tvPeriod.text = data.period
            val indicatorData = data.indicatorData
            binding.tvValue.text = if (indicatorData == null) {
                "- -"
            } else {
                if (percentage) {
                    parseMarketPercent(indicatorData, false)
                } else {
                    formatBigDataStr(indicatorData)
                }
            }
            // Scales the fraction to a percent, so 0.1234 becomes 12.34 and shows "+12.34%". A
            // null becomes NaN, and any comparison with NaN is false, so it falls through to the
            // else branch and shows "0".
            val yoy = (data.otherIndicator?.toFloat() ?: Float.NaN) * 100
            var yoyValue = ""
            when {
                yoy > 0F -> {
                    binding.tvYoyValue.setTextColor(MarketUiHelper.getInstance().getUpColor())
                    yoyValue = "+" + NumberUtils.formatStrict(yoy.toDouble(), 2) + "%"
                }
                yoy < 0F -> {
                    binding.tvYoyValue.setTextColor(MarketUiHelper.getInstance().getDownColor())
                    yoyValue = NumberUtils.formatStrict(yoy.toDouble(), 2) + "%"
                }
                else -> {
                    binding.tvYoyValue.setTextColor(defaultYoyColor)
                    yoyValue = StringBuilder().append(0).toString()
                }
            }
            binding.tvYoyValue.text = yoyValue
        } else if (data is ChartReportBean) {
            binding.tvPeriod.text = data.period
            binding.tvValue.text = data.rawValue?.let { Helper.getStr(it.toDouble()) }
                ?: "- -"
            // Unlike the DataInfoBean branch, this ratio is used as returned, without multiplying
            // by 100.
            val yoy = data.ratioAsFloat()
            var yoyValue: String
            when {
                yoy > 0F -> {
                    binding.tvYoyValue.setTextColor(MarketUiHelper.getInstance().getUpColor())
                    yoyValue = "+" + NumberUtils.formatStrict(yoy.toDouble(), 2) + "%"
                }
                yoy < 0F -> {
                    binding.tvYoyValue.setTextColor(MarketUiHelper.getInstance().getDownColor())
                    yoyValue = NumberUtils.formatStrict(yoy.toDouble(), 2) + "%"
                }
                else -> {
                    binding.tvYoyValue.setTextColor(defaultYoyColor)
                    yoyValue = StringBuilder().append(0).toString()
                }
            }
            binding.tvYoyValue.text = yoyValue
        }
        // Called after the text is set, because the base MarkerView measures and lays out the view
        // here and must see the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Places the popup 10dp to the right of the touched point and 80dp above it, converted to
        // pixels.
        return MPPointF(ScreenUtil.dp2px(10f).toFloat(), ScreenUtil.dp2px(-80f).toFloat())
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
