/*
 * Draws the highlight for line data as one translucent vertical band plus a ringed marker on each
 * matching point. For every highlight it scans each highlight-enabled data set and takes the entry
 * nearest the highlight's x. That entry is converted to pixels with the animation's Y phase
 * applied. The band is drawn once per call, while a marker is drawn for every visible entry.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.ViewPortHandler

class FinanceLineChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        // 상단과 하단의 값 가져오기
        val yChartMax = mChart.yChartMax
        val yChartMin = mChart.yChartMin
        // Set after the first band, so later highlights and data sets add only markers.
        var isDraw = false

        for (high in indices) {
            val dataSetCount = mChart.lineData.dataSets.size
            for (index in 0 until dataSetCount) {
                val set = mChart.lineData.getDataSetByIndex(index)

                if (set == null || !set.isHighlightEnabled) {
                    continue
                }

                val entry = set.getEntryForXValue(high.x, high.y)
                // Entries outside the visible x range draw nothing.
                if (!isInBoundsX(entry, set)) continue

                val pix = mChart.getTransformer(set.axisDependency).getPixelForValues(entry.x,
                    mAnimator.phaseY * entry.y)

                if (!isDraw) {
                    val trans = mChart.getTransformer(set.axisDependency)
                    mHighlightPaint.color = set.highLightColor
                    // 51 of 255 is roughly 20% opacity. These settings stay on the shared
                    // inherited highlight paint after the call.
                    mHighlightPaint.alpha = 51
                    mHighlightPaint.style = Paint.Style.FILL
                    val rect = RectF()
                    // Top and bottom run from the chart's max to min y value, so after the
                    // transform the band spans the full plotted height.
                    rect.set(entry.x - 0.175f, yChartMax, entry.x + 0.175f, yChartMin)
                    // draw high lite box for a rect that is visible right now
                    trans.rectToPixelPhase(rect, mAnimator.phaseY)

                    // 사용자 정의 length를 추가해줍니다.
                    val customLength = 20.0
                    // Left and right are replaced by the point's pixel x plus or minus 20, so the
                    // band is 40 pixels wide at any zoom.
                    rect.left = (pix.x - customLength).toFloat()
                    rect.right = (pix.x + customLength).toFloat()
                    c.drawRect(rect, mHighlightPaint)
                    isDraw = true
                }

                if (entry.isVisible) {
                    val circle = Paint()
                    circle.isAntiAlias = true
                    circle.style = Paint.Style.FILL
                    circle.color = set.getCircleColor(0)

                    // touch 위치에 원을 추가해줍니다.
                    c.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 20f, circle)
                    circle.color = Color.WHITE
                    // The white 16-pixel circle over the 20-pixel one leaves a 4-pixel ring in the
                    // data set's first circle color.
                    c.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 16f, circle)
                }
            }
        }
    }
}
