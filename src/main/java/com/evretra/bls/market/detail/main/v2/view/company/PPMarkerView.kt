/*
 * Draws a price-target tag for a line chart point: a signed percent change from the current price
 * next to the target value, which is formatted to a precision the caller sets. The chart panel
 * creates one tag per target (high, mean and low), tints it with setColor and gives it to its
 * renderer. The entry's data must be a MarketBean for the texts to change.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.content.res.ColorStateList
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketPpMarkerBinding
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 描述：股票最高值，最低值，均值的提示框
 */
class PPMarkerView(
    context: Context,
) : MarkerView(context, R.layout.market_pp_marker) {

    private val binding: MarketPpMarkerBinding = MarketPpMarkerBinding.bind(findViewById(R.id.ll_root))

    /**
     * Decimal places for the value label; the percent label always uses 2.
     */
    var precision = 2


    /**
     * One target: its percent change from the current price, its price, and the date and text that
     * PPPMarkerView shows when this entry is highlighted.
     */
    class MarketBean(val percent: Double, val value: Double, val data: PPPMarkerView.PPPMarkerData)


    override fun refreshContent(e: Entry, highlight: Highlight?) {
        /**
         * Fills the texts before super measures and lays out the marker, so the size it measures
         * matches the new content.
         */
        refreshContent(e)
        super.refreshContent(e, highlight)
    }


    /**
     * Only a positive percent gets a leading "+", so 20 shows "+" before its two-decimal text,
     * while zero and negatives get no prefix; data of any other type leaves the texts unchanged.
     */
    fun refreshContent(e: Entry) {
        val data = e.data ?: return
        if (data is MarketBean) {
            binding.percent.text = "${when {
                data.percent > 0 -> "+"
                else -> ""
            }}" + NumberUtils.formatStrict(data.percent, 2) + "%"
            binding.value.text = NumberUtils.formatStrict(data.value, precision)
        }
    }



    fun setColor(color: Int) {
        binding.percent.backgroundTintList = ColorStateList.valueOf(color)
        binding.value.backgroundTintList = ColorStateList.valueOf(color)
    }


    /**
     * Places the tag mostly left of the point, so that only the value label's width plus 4 dp
     * extends past it on the right; vertically, half the measured height is subtracted from the
     * view's y.
     */
    override fun getOffset(): MPPointF = MPPointF(
        (-measuredWidth + binding.value.measuredWidth + ScreenUtil.dp2px(4F)).toFloat(),
        y - measuredHeight / 2,
    )
}
