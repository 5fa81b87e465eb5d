/*
 * Keeps the library's combined candle and line rendering and adds one step: whenever drawExtras2
 * runs, the supplied marker is drawn, whatever the highlight state.
 */
package com.evretra.bls.market.detail.indicator.view

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class ChartRenderer(
    val marker: OHLCMarkerView, chart: CombinedChart,
    animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : CombinedChartRenderer(chart, animator, viewPortHandler) {
    /** Draws the marker at the chart origin, shifted by its offset */
    override fun drawExtras2(c: Canvas) {
        marker.draw(c, 0F, 0F)
    }
}
