/*
 * Shows the current price as a chart marker, centred horizontally on a point, with its bottom 8dp
 * above that point. Each refresh sets the text, measures with unspecified specs and lays the view
 * out at the origin. This keeps measuredWidth and measuredHeight in step with the new text before
 * getOffset or resetLayout use them.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketCurPriceMarkerBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF

class CurPriceMarkerView(context: Context) : MarkerView(context, R.layout.market_cur_price_marker) {

    private val binding: MarketCurPriceMarkerBinding = MarketCurPriceMarkerBinding.bind(findViewById(R.id.ll_root))

    /**
     * refreshContent and refreshContent2 carry out the same steps.
     */
    fun refreshContent(curPrice: String) {
        binding.tvCurPrice.text = curPrice
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun refreshContent2(curPrice: String) {
        binding.tvCurPrice.text = curPrice
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Places the marker directly in view coordinates instead of through getOffset. Example: x=300,
     * y=500, a 100x40 marker and 8dp equal to 24px give left 250 and top 436.
     */
    fun resetLayout(x: Int, y: Int) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val markerLeft = x - measuredWidth / 2
        val markerTop = y - measuredHeight - ScreenUtil.dp2px(8f)
        layout(markerLeft, markerTop, markerLeft + measuredWidth, markerTop + measuredHeight)
    }

    /**
     * The same placement as resetLayout, expressed as an offset: a 100x40 marker with 8dp at 24px
     * gives (-50, -64).
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-measuredWidth / 2).toFloat(), -measuredHeight.toFloat() - ScreenUtil.dp2px(8f))
    }
}
